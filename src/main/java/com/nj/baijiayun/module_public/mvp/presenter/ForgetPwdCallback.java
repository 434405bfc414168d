/*
 * Handles the result of a password-recovery request owned by ResetPasswordPresenter. Its
 * subscription is registered with the presenter. Both outcomes close the loading view. A failure
 * shows the exception message, while a success shows a fixed text and finishes the screen.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import android.app.Activity;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;

import io.reactivex.disposables.Disposable;

class ForgetPwdCallback extends BaseObserver<BaseResponse> {
    final ResetPasswordPresenter presenter;

    ForgetPwdCallback(ResetPasswordPresenter presenter) {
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
        // The loading view is closed on failure as well, so it never stays open after an error.
        this.presenter.getView().closeLoadV();
        this.presenter.getView().showToastMsg(exc.getMessage());
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        this.presenter.getView().closeLoadV();
        // The success text is a literal string, not a string resource like the other messages.
        this.presenter.getView().showToastMsg("找回密码成功");
        ((Activity) this.presenter.getView()).finish();
    }

    @Override
    public void onComplete() {
    }

}
