/*
 * Drives the SMS-code login screen. login and sendCode read the phone (and code) from the view and
 * stop with a toast when a field is empty; otherwise they submit a UserApi request whose result
 * goes to CodeLoginSubscriber or SendCodeSubscriber. The api field must be injected before either
 * call. toForgetPassword assumes the view is a Fragment hosted by LoginActivity.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.mvp.contract.BaseCodeLoginPresenter;
import com.nj.baijiayun.module_public.fragment.ForgetPasswordFragment;
import com.nj.baijiayun.module_public.ui.LoginActivity;

import javax.inject.Inject;

public class CodeLoginPresenter extends BaseCodeLoginPresenter {
    @Inject
    UserApi api;

    @Inject
    public CodeLoginPresenter() {
    }

    @Override
    public void login() {
        // Phone is checked before code, so with both fields empty only the phone toast appears.
        if (StringUtils.isEmpty(mView.getPhone())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            return;
        }
        if (StringUtils.isEmpty(mView.getCode())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_code));
            return;
        }
        // The loading view opened here is closed by CodeLoginSubscriber on both success and
        // failure.
        mView.showLoadV();
        submitRequest(api.loginByCode(mView.getPhone(), mView.getCode(), 2), new CodeLoginSubscriber(this));
    }

    @Override
    public void toForgetPassword() {
        ((LoginActivity) ((Fragment) mView).getActivity()).start(new ForgetPasswordFragment());
    }

    @Override
    public void sendCode() {
        if (StringUtils.isEmpty(mView.getPhone())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            // No request is sent, so the view's countdown is ended here, as SendCodeSubscriber
            // does when a send fails.
            mView.stopCountDown();
            return;
        }
        submitRequest(api.sendSmsCode(mView.getPhone(), "login"), new SendCodeSubscriber(this));
    }

}
