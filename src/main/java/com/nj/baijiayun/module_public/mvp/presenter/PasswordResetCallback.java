/*
 * Handles the result of the request sent by PasswordResetPresenter.submitPasswordReset. Its
 * subscription is registered with the presenter, and both outcomes close the loading view that the
 * presenter opened.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;

import io.reactivex.disposables.Disposable;

class PasswordResetCallback extends BaseObserver<BaseResponse> {
    final PasswordResetPresenter presenter;

    PasswordResetCallback(PasswordResetPresenter passwordResetPresenter) {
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
        this.presenter.getView().closeLoadV();
        // On failure the view shows the exception's message as it stands.
        this.presenter.getView().showToastMsg(exc.getMessage());
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        this.presenter.getView().closeLoadV();
        // On success no toast or finish happens here; setPwdSuccess decides what the view does
        // next.
        this.presenter.getView().setPwdSuccess();
    }

    @Override
    public void onComplete() {
    }

}
