/*
 * Runs the forgot-password flow. sendCode requests an SMS code for the phone. resetPassword checks
 * phone, code and new password in that order and then submits all three. An empty field produces a
 * toast and no request. Responses go to ForgetPwdSendCodeCallback and ForgetPwdCallback
 * respectively.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.contract.account.BaseResetPasswordPresenter;

import javax.inject.Inject;

public class ResetPasswordPresenter extends BaseResetPasswordPresenter {

    @Inject
    UserApi api;

    @Inject
    ResetPasswordPresenter() {
    }

    @Override
    public void resetPassword() {
        if (StringUtils.isEmpty(mView.getPhone())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            return;
        }
        if (StringUtils.isEmpty(mView.getCodeStr())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_code));
            return;
        }

        if (StringUtils.isEmpty(mView.getNewPwd())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_pwd));
            return;
        }
        // The loading view is shown only after every field passes validation;
        // ForgetPwdCallback closes it.
        mView.showLoadV();
        // The arguments go in the order phone, new password, code, which differs from the order
        // the fields were checked in above.
        submitRequest(api.resetPassword(mView.getPhone(), mView.getNewPwd(), mView.getCodeStr()), new ForgetPwdCallback(this));
    }

    @Override
    public void sendCode() {
        if (StringUtils.isEmpty(mView.getPhone())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            // With no phone the code request is skipped, so the countdown is ended here.
            mView.endCountDown();
            return;
        }
        submitRequest(api.sendSmsCode(mView.getPhone(), "getPassword"), new ForgetPwdSendCodeCallback(this));
    }
}
