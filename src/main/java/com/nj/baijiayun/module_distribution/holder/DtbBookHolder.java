/*
 * Binds one distribution book row. CommissionText formats the price and the share commission,
 * ImageLoaders loads the cover, and a tap opens the book by id through CourseNavigator.
 */
package com.nj.baijiayun.module_distribution.holder;

import android.view.ViewGroup;

import com.nj.baijiayun.imageloader.loader.ImageLoaders;
import com.nj.baijiayun.module_distribution.R;
import com.nj.baijiayun.module_distribution.bean.DtbBookBean;
import com.nj.baijiayun.module_public.helper.CourseNavigator;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A distribution book: cover, title, price and the commission a share earns; a tap opens it.
 */
public class DtbBookHolder extends BaseViewHolder<DtbBookBean> {

    public DtbBookHolder(ViewGroup parent) {
        super(parent);
        // The listener is set once here and reads getClickModel() when tapped, so it does not hold
        // the bean bound at construction.
        getConvertView().setOnClickListener(v -> CourseNavigator.openBook(getClickModel().getId()));
    }

    @Override
    public int bindLayout() {
        return R.layout.distribution_item_goods;
    }

    @Override
    public void bindData(DtbBookBean item, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_title, item.getTitle());
        setText(R.id.tv_price, CommissionText.price(item.getPrice()));
        // The commission text needs both the amount and its type, so the two are passed together.
        setText(R.id.tv_share_profit, CommissionText.commission(item.getCommission(), item.getCommissionType()));
        ImageLoaders.newBuilder(getContext()).setUrl(item.getCover()).into(getView(R.id.iv_cover));
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
