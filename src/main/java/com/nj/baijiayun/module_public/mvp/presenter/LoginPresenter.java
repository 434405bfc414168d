/*
 * A sign-in opens the loading view, then JShareInterface authorizes the chosen platform. The
 * AuthListener either passes the WeChat open id straight on, or first asks the QQ endpoint for a
 * union id. oauthLogin then submits the server login, and OauthLoginCallback handles the reply.
 * Every failure or cancel along the way closes the loading view.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.google.gson.JsonObject;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BasePresenter2;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.core.contract.LoginView;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponse;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

import javax.inject.Inject;

/**
 * The login screen's WeChat and QQ sign-ins: the share SDK authorizes the account, then the server
 * signs in with its id (loginType 1 WeChat, 2 QQ; for QQ the union id that graph.qq.com gives for
 * the sign-in's token).
 */
public class LoginPresenter extends BasePresenter2<LoginView> {
    private final UserApi api;

    @Inject
    public LoginPresenter(UserApi api) {
        this.api = api;
    }

    public void wechatLogin() {
        authorize(Wechat.Name, 1);
    }

    public void qqLogin() {
        authorize(QQ.Name, 2);
    }

    private void authorize(String platform, int loginType) {
        // Closed again by onError, onCancel or the login reply's handler, so every path must end
        // in one of them.
        mView.showLoadV();
        JShareInterface.authorize(platform, new AuthListener() {
            @Override
            public void onComplete(Platform plat, int action, BaseResponse data) {
                // The cast assumes authorize completes with token data.
                AccessTokenInfo token = (AccessTokenInfo) data;
                if (loginType == 1) {
                    oauthLogin(token.getOpenid(), loginType);
                } else {
                    // Only the QQ path makes this extra request, and it is added to the
                    // presenter's disposables so it is cancelled along with them. A failure is
                    // routed into onError with code 0, which closes the loading view and shows the
                    // error's message.
                    addDisposable(HttpManager.newClient(new QqLoginConfig(LoginPresenter.this)).create(QqApi.class)
                            .getUnionId(token.getToken(), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(me -> oauthLogin(me.get("unionid").getAsString(), loginType), e -> onError(plat, action, 0, e)));
                }
            }

            @Override
            public void onError(Platform plat, int action, int errorCode, Throwable error) {
                mView.closeLoadV();
                mView.showToastMsg(error.getMessage());
            }

            @Override
            public void onCancel(Platform plat, int action) {
                mView.closeLoadV();
            }
        });
    }

    private void oauthLogin(String openId, int loginType) {
        // Both platforms end here, with the id and login type that OauthLoginCallback also keeps
        // for the bind-phone route.
        submitRequest(api.loginByOauth(openId, loginType), new OauthLoginCallback(this, openId, loginType));
    }

    interface QqApi {
        @GET("oauth2.0/me")
        Observable<JsonObject> getUnionId(@Query("access_token") String token, @Query("unionid") int unionId);
    }
}
