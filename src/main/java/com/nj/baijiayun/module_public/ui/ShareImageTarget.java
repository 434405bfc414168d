package com.nj.baijiayun.module_public.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nj.baijiayun.module_public.helper.share_login.ShareHelper;

import java.io.File;

/**
 * Receives the rendered share image as a file and shares it to the target the user chose.
 */
class ShareImageTarget extends CustomTarget<File> {
    final ShareImageObserver observer;

    ShareImageTarget(ShareImageObserver observer) {
        this.observer = observer;
    }

    /**
     * Glide calls this with the fetched image file. Its absolute path goes to ShareHelper together
     * with the activity and the share bean that the observer holds.
     */
    @Override
    public void onResourceReady(File file, Transition<? super File> transition) {
        ShareHelper.shareImage(observer.activity, file.getAbsolutePath(), observer.shareBean, new ShareHelper.ShareListener(observer.activity));
    }

    /**
     * There is nothing to release here, because this target never puts a drawable into a view.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
