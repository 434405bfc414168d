/*
 * Abstract presenter of the bind-phone page; a subclass sends the SMS code and submits the
 * binding.
 */
package com.nj.baijiayun.module_public.core.contract;

import com.nj.baijiayun.module_common.base.BasePresenter2;

public abstract class BindPhoneBasePresenter extends BasePresenter2<BindPhoneView> {
    public abstract void submitBindPhone();

    public abstract void sendCode();
}
