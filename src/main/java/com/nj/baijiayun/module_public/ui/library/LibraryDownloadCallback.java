/*
 * Callback for the download URL request that follows the library detail. On success it stores the
 * URL on the activity and then asks the activity to load it. On failure it shows the error data
 * view and toasts the message.
 */
package com.nj.baijiayun.module_public.ui.library;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_public.bean.response.LibraryDownloadResponse;

class LibraryDownloadCallback extends BaseCallback<LibraryDownloadResponse> {
    LibraryDownloadCallback(PublicLibraryActivity activity) {
        this.activity=activity;
    }

    final PublicLibraryActivity activity;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(LibraryDownloadResponse baseModel) {
        //拿到资料的下载链接
        activity.setFileUrl(baseModel.getData().getDownloadUrl());
        //加载资料
        activity.loadFileUrl();
    }

    @Override
    public void onFailure(Exception e) {
        activity.showErrorDataView();
        activity.showToastMsg(e.getMessage());
    }
}
