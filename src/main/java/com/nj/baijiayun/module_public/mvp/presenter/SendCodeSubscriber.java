/*
 * Handles the response to CodeLoginPresenter's SMS send request. A response that is not successful
 * becomes an exception whose message is shown as a toast, and the view's countdown is stopped.
 * onSuccess does nothing, so after a successful send the countdown keeps running.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;

import io.reactivex.disposables.Disposable;

class SendCodeSubscriber extends BaseObserver<BaseResponse> {

    final CodeLoginPresenter presenter;

    SendCodeSubscriber(CodeLoginPresenter codeLoginPresenter) {
        presenter = codeLoginPresenter;
    }

    @Override
    public void onNext(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            onSuccess(baseResponse);
        } else {
            onFailure(new Exception(baseResponse.getMsg()));
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The subscription is handed to the presenter through addDisposable, as the login
        // subscribers do.
        presenter.addDisposable(disposable);
    }

    @Override
    public void onFailure(Exception throwable) {
        presenter.getView().showToastMsg(throwable.getMessage());
        presenter.getView().stopCountDown();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onComplete() {

    }
}
