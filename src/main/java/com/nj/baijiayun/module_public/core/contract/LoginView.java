package com.nj.baijiayun.module_public.core.contract;

import com.nj.baijiayun.module_common.mvp.BaseView2;

/**
 * The login screen, which also offers the WeChat and QQ sign-ins.
 */
public interface LoginView extends BaseView2 {
}
