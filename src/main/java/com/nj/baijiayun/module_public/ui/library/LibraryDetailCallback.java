/*
 * Callback for the library detail request made by PublicLibraryActivity. It shows the loading
 * state when the request starts. On success it shows the content, stores the detail, and then
 * requests the download URL using the detail's id. On failure it shows the error state and toasts
 * the exception message.
 */
package com.nj.baijiayun.module_public.ui.library;

import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_public.bean.response.LibraryDetailResponse;

class LibraryDetailCallback extends BaseCallback<LibraryDetailResponse> {
    LibraryDetailCallback(PublicLibraryActivity activity) {
        this.activity = activity;
    }

    final PublicLibraryActivity activity;

    @Override
    public void onStart() {
        activity.mStatusView.showLoading();
    }

    @Override
    public void onSuccess(LibraryDetailResponse baseModel) {
        activity.mStatusView.showContent();
        activity.setLibraryDetail(baseModel.getData());
        // The download URL request is chained here, so it starts only after the detail has arrived
        // and been stored.
        activity.requestDownloadUrl(baseModel.getData().getId());
    }

    @Override
    public void onFailure(Exception e) {
        activity.mStatusView.showError();
        ToastUtils.show(activity.getActivity(), e.getMessage());
    }
}
