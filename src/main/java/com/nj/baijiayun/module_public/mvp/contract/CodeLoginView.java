/*
 * Gives the presenter the typed phone and code, and lets it stop the resend countdown.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BaseView2;

/**
 * The SMS-code login page.
 */
public interface CodeLoginView extends BaseView2 {
    String getPhone();

    String getCode();

    void stopCountDown();
}
