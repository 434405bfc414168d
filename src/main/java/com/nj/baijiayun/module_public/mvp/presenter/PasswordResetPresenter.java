/*
 * Lets a logged-in user set a new password with an SMS code. sendCode requests the code, and
 * submitPasswordReset checks the form and then sends the reset through UserApi. Results go to
 * SendCodeCallback and PasswordResetCallback.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.core.contract.PasswordResetBasePresenter;
import com.nj.baijiayun.module_public.helper.CourseNavigator;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;

import javax.inject.Inject;

public class PasswordResetPresenter extends PasswordResetBasePresenter {
    @Inject
    UserApi repository;

    @Inject
    public PasswordResetPresenter() {
    }

    @Override
    public void sendCode() {
        // Unlike BindPhonePresenter, this sends without checking for an empty phone and without a
        // loading view, using code type "login".
        submitRequest(repository.sendSmsCode(mView.getPhone(), "login"), new SendCodeCallback(this));
    }

    @Override
    public void submitPasswordReset() {
        // A rapid repeat tap returns here, before any check or request runs.
        if (CourseNavigator.isFastClick()) {
            return;
        }
        // The order is empty password, then mismatch, then empty code. For example, password "abc"
        // with confirmation "abd" shows the mismatch message even when the code is empty.
        if (StringUtils.isEmpty(mView.getPwd())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_pwd));
        } else if (!mView.getPwd().equals(mView.getConfirmPwd())) {
            mView.showToastMsg("两次密码不一致");
        } else if (StringUtils.isEmpty(mView.getCode())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_code));
        } else {
            mView.showLoadV();
            // The phone sent here is the stored user's mobile, not the view's phone field that
            // sendCode used.
            submitRequest(repository.resetPassword(UserInfoHelper.getInstance().getUserInfo().getMobile(), mView.getPwd(), mView.getCode()), new PasswordResetCallback(this));
        }
    }
}
