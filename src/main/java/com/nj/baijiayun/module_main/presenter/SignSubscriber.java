package com.nj.baijiayun.module_main.presenter;

import io.reactivex.disposables.Disposable;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_main.bean.res.SignResponse;

/**
 * This one extends BaseCallback, unlike the other two subscribers, but it still filters on
 * isSuccess in onNext.
 */
class SignSubscriber extends BaseCallback<SignResponse> {
    final MainPresenter presenter;

    SignSubscriber(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override // com.nj.baijiayun.module_common.base.BaseCallback
    public void onSubscribe(Disposable disposable) {
        this.presenter.addDisposable(disposable);
    }

    @Override // com.nj.baijiayun.module_common.base.BaseCallback
    public void onStart() {
    }

    @Override // com.nj.baijiayun.module_common.base.BaseCallback
    public void onNext(SignResponse signResponse) {
        if (signResponse.isSuccess()) {
            onSuccess(signResponse);
        }
    }

    /**
     * getData() must be non-null on a successful response. It is read twice: once for the sign
     * state and once for the total integral.
     */
    @Override // com.nj.baijiayun.module_common.base.BaseCallback
    public void onSuccess(SignResponse signResponse) {
        this.presenter.getView().showSignState(signResponse.getData().isSign());
        this.presenter.getView().showTotalIntegral(signResponse.getData().getTotalIntegral());
    }

    @Override // com.nj.baijiayun.module_common.base.BaseCallback
    public void onFailure(Exception exc) {
    }
}
