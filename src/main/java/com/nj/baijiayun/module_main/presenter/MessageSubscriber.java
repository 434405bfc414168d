package com.nj.baijiayun.module_main.presenter;

import io.reactivex.disposables.Disposable;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_public.bean.response.MessageResponse;
import com.nj.baijiayun.module_public.manager.MessageManager;

class MessageSubscriber extends BaseObserver<MessageResponse> {
    final MainPresenter presenter;

    MessageSubscriber(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override // com.nj.baijiayun.module_common.base.BaseObserver
    public void onSubscribe(Disposable disposable) {
        this.presenter.addDisposable(disposable);
    }

    @Override // com.nj.baijiayun.module_common.base.BaseObserver
    public void onStart() {
    }

    @Override // com.nj.baijiayun.module_common.base.BaseObserver
    public void onNext(MessageResponse messageResponse) {
        // An unsuccessful response changes neither the stored count nor the badge.
        if (messageResponse.isSuccess()) {
            onSuccess(messageResponse);
        }
    }

    @Override // com.nj.baijiayun.module_common.base.BaseObserver
    public void onSuccess(MessageResponse messageResponse) {
        // The count goes into MessageManager before the view is updated, so anything else reading
        // MessageManager sees the same number as the badge.
        MessageManager.getInstance().setUnreadCount(messageResponse.getUnReadCount());
        this.presenter.getView().showUnreadCount(messageResponse.getUnReadCount());
    }

    /**
     * Failures are ignored, so the last count shown stays on screen.
     */
    @Override // com.nj.baijiayun.module_common.base.BaseObserver
    public void onFailure(Exception exc) {
    }

    @Override // com.nj.baijiayun.module_common.base.BaseObserver
    public void onComplete() {
    }
}
