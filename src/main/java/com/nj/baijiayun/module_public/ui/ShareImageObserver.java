/*
 * Receives the PNG bytes rendered by ShareImgActivity.shareAsImage and hides the loading view.
 * Glide then downloads those bytes to a file and hands it to a ShareImageTarget built with this
 * observer. An error only hides the loading view.
 */
package com.nj.baijiayun.module_public.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.io.File;

class ShareImageObserver implements Observer<Object> {
    final ShareImgActivity activity;
    /**
     * The share channel the user tapped, kept so the target can read it when the file is ready.
     */
    final CommonShareDialog.ShareBean shareBean;

    ShareImageObserver(ShareImgActivity activity , CommonShareDialog.ShareBean bean){
        this.activity = activity ;
        shareBean = bean ;
    }
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object data) {
        activity.closeLoadV();
        // downloadOnly yields a cached File rather than a decoded image, which suits passing the
        // picture on as a file.
        RequestBuilder<File> builder = Glide.with(activity.getActivity()).downloadOnly();
        builder.load(data);
        builder.into(new ShareImageTarget(this));
    }

    @Override
    public void onError(Throwable e) {
        activity.closeLoadV();
    }

    @Override
    public void onComplete() {

    }
}
