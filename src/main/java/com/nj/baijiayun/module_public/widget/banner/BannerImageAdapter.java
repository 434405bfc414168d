/*
 * Banner adapter that shows one image per page. Each page uses the same layout, and its holder
 * loads the item's cover URL into the banner_image view through the image loader. The placeholder
 * given to the adapter is passed on to every holder it creates.
 */
package com.nj.baijiayun.module_public.widget.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nj.baijiayun.imageloader.loader.ImageLoaders;
import com.nj.baijiayun.module_public.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerImageAdapter<T extends BannerItem> extends BaseBannerAdapter<T, BannerImageAdapter.BannerViewHolder> {

    private int placeholder;

    public BannerImageAdapter() {
        // Passes 0 as the placeholder value handed to the image loader.
        this(0);
    }

    public BannerImageAdapter(int placeholder) {
        this.placeholder = placeholder;
    }


    @Override
    protected void onBind(BannerViewHolder holder, T itemData, int position, int pageSize) {
        holder.bindData(itemData, position, pageSize);
    }

    @Override
    public BannerViewHolder createViewHolder(View view, int viewType) {
        return (new BannerViewHolder(view, placeholder));
    }

    @Override
    public int getLayoutId(int position) {
        // Every position uses the same layout, which must contain the banner_image view.
        return R.layout.public_item_banner_image;
    }


    public static class BannerViewHolder<T extends BannerItem> extends BaseViewHolder<T> {
        ImageView imageView;
        private int placeholder;

        public BannerViewHolder(@NonNull View itemView, int placeholder) {
            super(itemView);
            this.imageView = (ImageView) findView(R.id.banner_image);
            this.placeholder = placeholder;
        }

        public void bindData(T data, int position, int pageSize) {

            // Loads the URL from getBannerCover into the image view, showing the stored
            // placeholder while it loads.
            ImageLoaders.newBuilder(imageView.getContext())
                    .setUrl(data.getBannerCover())
                    .placeholder(placeholder)
                    .into(imageView);

        }

    }


}
