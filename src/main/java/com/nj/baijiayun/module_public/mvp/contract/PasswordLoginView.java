/*
 * Gives the presenter the phone number and password typed on the page.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BaseView2;

/**
 * The password login page.
 */
public interface PasswordLoginView extends BaseView2 {
    String getPhone();

    String getPwd();
}
