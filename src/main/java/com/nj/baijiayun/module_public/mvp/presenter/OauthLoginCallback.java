/*
 * Observer of the server's third-party login reply. onNext closes the loading view, then routes by
 * status: to the bind-phone screen, to onSuccess, which hands the login data to LoginNavigator, or
 * to onFailure, which shows the message as a toast.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_public.bean.response.LoginRes;
import com.nj.baijiayun.module_public.helper.LoginNavigator;
import com.nj.baijiayun.module_public.ui.LoginActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

/**
 * Handles a login reply. openId and loginType are kept only for the bind-phone route.
 */
class OauthLoginCallback extends BaseObserver<LoginRes> {
    final LoginPresenter presenter;
    final String openId;
    final int loginType;

    OauthLoginCallback(LoginPresenter loginPresenter, String openId, int loginType) {
        this.presenter = loginPresenter;
        this.openId = openId;
        this.loginType = loginType;
    }

    /**
     * Nothing is done at start, because LoginPresenter already opened the loading view before
     * authorization.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Hands the subscription to the presenter so it is tracked with the presenter's other
        // requests.
        this.presenter.addDisposable(disposable);
    }

    /**
     * The loading view is closed first for every status, including the 201 route.
     */
    @Override
    public void onNext(LoginRes loginRes) {
        this.presenter.getView().closeLoadV();
        AppLogger.info("wechatLogin close 2 ");
        // status 201: the account has no phone bound yet
        if (loginRes.getStatus() == 201) {
            // Checked before isSuccess, so a 201 reply never reaches onSuccess or onFailure. It
            // goes to /public/bind_phone with openId and loginType instead.
            Postcard postcard = ARouter.getInstance().build("/public/bind_phone");
            // openId and loginType travel as route extras, under the same keys that OpenIdFactory
            // and LoginTypeFactory read back for the bind-phone screen.
            postcard.withString("openId", this.openId);
            postcard.withInt("loginType", this.loginType);
            postcard.navigation();
        } else if (loginRes.isSuccess()) {
            // Reached only when isSuccess is true for a status other than 201.
            onSuccess(loginRes);
        } else {
            // Other failures become an Exception carrying the server message, so they share
            // onFailure's toast.
            onFailure(new Exception(loginRes.getMsg()));
        }
    }

    @Override
    public void onSuccess(LoginRes loginRes) {
        // The cast requires the view to be a LoginActivity.
        LoginNavigator.handleLoginResult((LoginActivity) this.presenter.getView(), loginRes.getData(), "", true);
    }

    @Override
    public void onFailure(Exception exc) {
        // Closes the loading view itself as well, so onFailure ends the loading state whoever
        // calls it.
        this.presenter.getView().closeLoadV();
        this.presenter.getView().showToastMsg(exc.getMessage());
    }

    /**
     * Nothing is done on completion; all handling happens in onNext.
     */
    @Override
    public void onComplete() {
    }

}
