package com.nj.baijiayun.module_public.widget;

import com.google.gson.JsonElement;
import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;

import io.reactivex.disposables.Disposable;

/**
 * The answer to CollectView's cancel request: the view shows the new state, or the server's message.
 */
class CancelCollectObserver extends BaseObserver<BaseResponse<JsonElement>> {
    final CollectView view;

    CancelCollectObserver(CollectView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(BaseResponse<JsonElement> response) {
        view.setCollected(false);
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtils.show(view.getContext(), e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
