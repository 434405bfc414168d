/*
 * Binds BaseResponse's type parameter to LoginBean for login results.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.LoginBean;

public class LoginRes extends BaseResponse<LoginBean> {
}
