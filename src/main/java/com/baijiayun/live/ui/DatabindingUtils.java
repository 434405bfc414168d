package com.baijiayun.live.ui;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binding adapters of the pad room's layouts.
 */
public class DatabindingUtils {

    /**
     * A round avatar from a URL; an empty URL leaves the placeholder.
     */
    public static void loadImg(ImageView imageView, String url) {
        // isEmpty also covers null; the placeholder is then set directly, without Glide.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.bjy_group_ic_avatar);
            return;
        }
        // The image is circle-cropped, and the placeholder shows until it loads.
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.circleCropTransform()
                .placeholder(R.drawable.bjy_group_ic_avatar)).into(imageView);
    }
}
