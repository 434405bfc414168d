/*
 * Receives the code-login response. onNext splits it by isSuccess into onSuccess or onFailure, and
 * both close the loading view opened by CodeLoginPresenter.login. On success the response data and
 * the entered code go to LoginNavigator.handleLoginResult; on failure the server message is shown
 * as a toast. The subscription is passed to the presenter through addDisposable.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_public.bean.response.LoginRes;
import com.nj.baijiayun.module_public.helper.LoginNavigator;

import io.reactivex.disposables.Disposable;

class CodeLoginSubscriber extends BaseObserver<LoginRes> {
    final CodeLoginPresenter presenter;

    CodeLoginSubscriber(CodeLoginPresenter codeLoginPresenter) {
        presenter = codeLoginPresenter;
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
        // The view must be a Fragment for this cast, and the code is read from the view when the
        // response arrives, not when the request was sent.
        LoginNavigator.handleLoginResult(((Fragment) presenter.getView()).getActivity(), loginRes.getData(), presenter.getView().getCode(), false);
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
