/*
 * Handles the result of the phone-binding request that BindPhonePresenter.submitBindPhone sends.
 * It registers its subscription with the presenter, and on either outcome it closes the loading
 * view the presenter opened. On success it shows a toast, finishes the screen and passes the login
 * data to LoginNavigator. On failure it only shows the exception message.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import android.app.Activity;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.response.LoginRes;
import com.nj.baijiayun.module_public.helper.LoginNavigator;

import io.reactivex.disposables.Disposable;

class BindPhoneCallback extends BaseObserver<LoginRes> {
    final BindPhonePresenter presenter;

    BindPhoneCallback(BindPhonePresenter bindPhonePresenter) {
        this.presenter = bindPhonePresenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Registering the subscription with the presenter lets the presenter dispose of this
        // request along with its others.
        this.presenter.addDisposable(disposable);
    }

    @Override
    public void onSuccess(LoginRes loginRes) {
        this.presenter.getView().closeLoadV();
        this.presenter.getView().showToastMsg(((Activity) this.presenter.getView()).getString(R.string.public_bind_phone_success));
        ((Activity) this.presenter.getView()).finish();
        // The view is still used as an Activity after finish() was requested, so the login data
        // reaches LoginNavigator through the closing screen.
        LoginNavigator.handleLogin((Activity) this.presenter.getView(), loginRes.getData());
    }

    @Override
    public void onFailure(Exception exc) {
        this.presenter.getView().closeLoadV();
        this.presenter.getView().showToastMsg(exc.getMessage());
    }

    @Override
    public void onComplete() {
    }

}
