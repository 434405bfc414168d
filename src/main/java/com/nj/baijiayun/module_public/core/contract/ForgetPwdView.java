package com.nj.baijiayun.module_public.core.contract;

import com.nj.baijiayun.module_common.mvp.BaseView2;

/**
 * The forgotten-password page: phone, SMS code and the new password.
 */
public interface ForgetPwdView extends BaseView2 {
    String getPhone();

    String getCodeStr();

    String getNewPwd();

    void endCountDown();
}
