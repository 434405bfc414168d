package com.nj.baijiayun.module_main.presenter;

import io.reactivex.disposables.Disposable;

import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_main.bean.res.UserCenterResponse;

class UserCenterSubscriber extends BaseObserver<UserCenterResponse> {
    final MainPresenter presenter;

    UserCenterSubscriber(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override // com.nj.baijiayun.module_common.base.BaseObserver
    public void onSubscribe(Disposable disposable) {
        // Passes the subscription to the presenter so it is kept there rather than in this
        // subscriber.
        this.presenter.addDisposable(disposable);
    }

    @Override // com.nj.baijiayun.module_common.base.BaseObserver
    public void onStart() {
    }

    @Override // com.nj.baijiayun.module_common.base.BaseObserver
    public void onFailure(Exception exc) {
        // Only logs the failure. The view is not told, so it keeps whatever it showed before.
        AppLogger.e("onFail--->" + exc.getMessage());
    }

    @Override // com.nj.baijiayun.module_common.base.BaseObserver
    public void onSuccess(UserCenterResponse userCenterResponse) {
        this.presenter.getView().showUserCenter(userCenterResponse.getData());
    }

    @Override // com.nj.baijiayun.module_common.base.BaseObserver
    public void onNext(UserCenterResponse userCenterResponse) {
        // Responses that report failure are dropped here: the view is not updated and onFailure is
        // not called.
        if (userCenterResponse.isSuccess()) {
            onSuccess(userCenterResponse);
        }
    }

    @Override // com.nj.baijiayun.module_common.base.BaseObserver
    public void onComplete() {
    }
}
