package com.nj.baijiayun.module_public.core.contract;

import com.nj.baijiayun.module_common.mvp.BaseView2;

/**
 * The page that binds a phone to a third-party account: phone, SMS code and a password.
 */
public interface BindPhoneView extends BaseView2 {
    String getPhone();

    String getCode();

    String getPwd();

    /**
     * Stops the SMS code countdown early, so the code can be asked for again.
     */
    void stopCountDown();
}
