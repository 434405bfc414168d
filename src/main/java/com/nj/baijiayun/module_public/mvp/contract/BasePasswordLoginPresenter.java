/*
 * A password login presenter bound to a PasswordLoginView, with login as its only action.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter2;

public abstract class BasePasswordLoginPresenter extends BasePresenter2<PasswordLoginView> {
    public abstract void login();
}
