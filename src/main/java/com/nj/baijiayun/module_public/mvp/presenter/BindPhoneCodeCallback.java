/*
 * Handles the result of the SMS-code request from BindPhonePresenter.sendCode. Its subscription is
 * registered with the presenter. A failure shows the error and stops the view's countdown, while a
 * success only shows a toast. No loading view is touched, because sendCode never opens one.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.ui.BindPhoneActivity;

import io.reactivex.disposables.Disposable;

class BindPhoneCodeCallback extends BaseObserver<BaseResponse> {
    final BindPhonePresenter presenter;

    BindPhoneCodeCallback(BindPhonePresenter presenter) {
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
        // This is the same stop that sendCode performs when the phone is empty, so every failed
        // send ends the countdown.
        this.presenter.getView().stopCountDown();
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // This cast requires the view to be a BindPhoneActivity, which is stricter than the plain
        // Activity cast in BindPhoneCallback.
        this.presenter.getView().showToastMsg(((BindPhoneActivity) this.presenter.getView()).getString(R.string.public_send_sms_code_success));
    }

    @Override
    public void onComplete() {
    }

}
