/*
 * Abstract presenter of the forgotten-password page; a subclass sends the SMS code and submits the
 * new password through ForgetPwdView.
 */
package com.nj.baijiayun.module_public.contract.account;

import com.nj.baijiayun.module_common.base.BasePresenter2;
import com.nj.baijiayun.module_public.core.contract.ForgetPwdView;

public abstract class BaseResetPasswordPresenter extends BasePresenter2<ForgetPwdView> {
    public abstract void resetPassword();

    public abstract void sendCode();
}
