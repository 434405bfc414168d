/*
 * Handles the password-login response in the same way as the code-login handler. onNext sends a
 * successful LoginRes to onSuccess and turns any other into an exception carrying the server
 * message. Both paths close the loading view first. The subscription is passed to the presenter
 * through addDisposable.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_public.bean.response.LoginRes;
import com.nj.baijiayun.module_public.helper.LoginNavigator;

import io.reactivex.disposables.Disposable;

class PasswordLoginSubscriber extends BaseObserver<LoginRes> {
    final PasswordLoginPresenter presenter;

    PasswordLoginSubscriber(PasswordLoginPresenter passwordLoginPresenter) {
        presenter = passwordLoginPresenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addDisposable(disposable);
    }

    @Override
    public void onNext(LoginRes loginRes) {
        if (loginRes.isSuccess()) {
            onSuccess(loginRes);
        } else {
            onFailure(new Exception(loginRes.getMsg()));
        }
    }

    @Override
    public void onSuccess(LoginRes loginRes) {
        presenter.getView().closeLoadV();

        // Unlike code login, only the activity and the response data go to LoginNavigator, through
        // handleLogin. The view must be a Fragment for the cast.
        LoginNavigator.handleLogin(((Fragment) presenter.getView()).getActivity(), loginRes.getData());
    }

    @Override
    public void onFailure(Exception throwable) {
        presenter.getView().closeLoadV();
        presenter.getView().showToastMsg(throwable.getMessage());
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }
}
