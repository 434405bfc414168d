/*
 * Handles the result of the SMS-code request in the ResetPasswordPresenter flow. Its subscription
 * is registered with the presenter. A failure shows the message and ends the view's countdown.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;

import io.reactivex.disposables.Disposable;

class ForgetPwdSendCodeCallback extends BaseObserver<BaseResponse> {
    final ResetPasswordPresenter presenter;

    ForgetPwdSendCodeCallback(ResetPasswordPresenter presenter) {
        this.presenter = presenter;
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
        // This view names the stop method endCountDown, not stopCountDown.
        this.presenter.getView().endCountDown();
    }

    /**
     * A success gives no feedback, and the countdown continues.
     */
    @Override
    public void onSuccess(BaseResponse baseResponse) {
    }

    @Override
    public void onComplete() {
    }

}
