/*
 * Checks the bind-phone form and sends two kinds of request through UserApi: binding a phone with
 * an SMS code and password, and sending that code. The injected openId and loginType travel with
 * the bind request. Results go to BindPhoneCallback and BindPhoneCodeCallback, which report back
 * through this presenter's view.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.core.contract.BindPhoneBasePresenter;

import javax.inject.Inject;

public class BindPhonePresenter extends BindPhoneBasePresenter {
    @Inject
    String openId;
    @Inject
    UserApi repository;
    @Inject
    int loginType;

    @Inject
    BindPhonePresenter() {
    }

    @Override
    public void submitBindPhone() {
        // The checks run in order phone, code, password. The first empty field shows its message
        // and no request is sent; for example, an empty code with a filled phone shows only the
        // code message.
        if (StringUtils.isEmpty(this.mView.getPhone())) {
            this.mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
        } else if (StringUtils.isEmpty(this.mView.getCode())) {
            this.mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_code));
        } else if (StringUtils.isEmpty(this.mView.getPwd())) {
            this.mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_pwd));
        } else {
            // The loading view opened here is closed by BindPhoneCallback on both success and
            // failure.
            this.mView.showLoadV();
            submitRequest(this.repository.bindPhone(this.mView.getPhone(), this.mView.getCode(), this.openId, this.loginType, this.mView.getPwd()), new BindPhoneCallback(this));
        }
    }

    @Override
    public void sendCode() {
        if (StringUtils.isEmpty(this.mView.getPhone())) {
            this.mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            // The countdown is stopped because no request is made, which matches what
            // BindPhoneCodeCallback does on failure.
            this.mView.stopCountDown();
            return;
        }
        // The code type "loginOauth" differs from the "login" type that PasswordResetPresenter
        // sends.
        submitRequest(this.repository.sendSmsCode(this.mView.getPhone(), "loginOauth"), new BindPhoneCodeCallback(this));
    }
}
