package com.nj.baijiayun.module_public.core.contract;

import com.nj.baijiayun.module_common.mvp.BaseView2;

/**
 * The signed-in user's set-password page: the new password twice and the SMS code.
 */
public interface PasswordResetView extends BaseView2 {
    String getPhone();

    String getPwd();

    String getConfirmPwd();

    String getCode();

    /**
     * Ends the page's SMS-code countdown.
     */
    void endCountDown();

    /**
     * Called once the new password is set.
     */
    void setPwdSuccess();
}
