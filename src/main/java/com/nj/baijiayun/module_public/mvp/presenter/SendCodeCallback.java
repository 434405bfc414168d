/*
 * Handles the result of PasswordResetPresenter.sendCode. Its subscription is registered with the
 * presenter. A failure shows the message and ends the view's countdown.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;

import io.reactivex.disposables.Disposable;

class SendCodeCallback extends BaseObserver<BaseResponse> {
    final PasswordResetPresenter presenter;

    SendCodeCallback(PasswordResetPresenter passwordResetPresenter) {
        this.presenter = passwordResetPresenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.addDisposable(disposable);
    }

    @Override
    public void onFailure(Exception exc) {
        this.presenter.getView().showToastMsg(exc.getMessage());
        // Ending the countdown on failure means the view does not keep counting after a send that
        // failed.
        this.presenter.getView().endCountDown();
    }

    /**
     * A success shows nothing, and the countdown keeps running.
     */
    @Override
    public void onSuccess(BaseResponse baseResponse) {
    }

    @Override
    public void onComplete() {
    }

}
