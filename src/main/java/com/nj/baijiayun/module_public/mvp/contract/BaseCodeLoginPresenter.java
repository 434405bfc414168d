package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter2;

/**
 * The code login page's presenter; LoginActivity's login button calls its login.
 */
public abstract class BaseCodeLoginPresenter extends BasePresenter2<CodeLoginView> {
    public abstract void login();

    /**
     * Opens the password login page over the code login page.
     */
    public abstract void toForgetPassword();

    public abstract void sendCode();
}
