/*
 * Abstract presenter of the set-password page; a subclass sends the SMS code and submits the new
 * password.
 */
package com.nj.baijiayun.module_public.core.contract;

import com.nj.baijiayun.module_common.base.BasePresenter2;

public abstract class PasswordResetBasePresenter extends BasePresenter2<PasswordResetView> {
    public abstract void sendCode();

    public abstract void submitPasswordReset();
}
