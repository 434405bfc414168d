package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.R$string;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.core.contract.BindPhoneBasePresenter;
import com.nj.baijiayun.module_public.core.contract.BindPhoneView;

import javax.inject.Inject;

/**
 * openId and loginType are injected and passed unchanged to bindPhone along with the form fields.
 */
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
        // Checks stop at the first empty field, in this order: phone, code, password. Nothing is
        // sent until all three are filled.
        if (StringUtils.isEmpty((CharSequence) ((BindPhoneView) this.view).getPhone())) {
            ((BindPhoneView) this.view).showToastMsg(BaseApp.getInstance().getString(R$string.public_check_phone));
        } else if (StringUtils.isEmpty((CharSequence) ((BindPhoneView) this.view).getCode())) {
            ((BindPhoneView) this.view).showToastMsg(BaseApp.getInstance().getString(R$string.public_check_code));
        } else if (StringUtils.isEmpty((CharSequence) ((BindPhoneView) this.view).getPwd())) {
            ((BindPhoneView) this.view).showToastMsg(BaseApp.getInstance().getString(R$string.public_check_pwd));
        } else {
            ((BindPhoneView) this.view).showLoadV();
            subscribe(this.repository.bindPhone(((BindPhoneView) this.view).getPhone(), ((BindPhoneView) this.view).getCode(), this.openId, this.loginType, ((BindPhoneView) this.view).getPwd()), new BindPhoneCallback(this));
        }
    }

    @Override
    public void sendCode() {
        // With no phone, the countdown is stopped and no request is made.
        if (StringUtils.isEmpty((CharSequence) ((BindPhoneView) this.view).getPhone())) {
            ((BindPhoneView) this.view).showToastMsg(BaseApp.getInstance().getString(R$string.public_check_phone));
            ((BindPhoneView) this.view).stopCountDown();
            return;
        }
        // Uses the "loginOauth" purpose, not the "login" purpose used for password reset.
        subscribe(this.repository.sendSmsCode(((BindPhoneView) this.view).getPhone(), "loginOauth"), new BindPhoneCodeCallback(this));
    }
}
