/*
 * Binds BaseResponse's type parameter to UserInfoBean, giving a concrete response class.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.UserInfoBean;

public class UserInfoRes extends BaseResponse<UserInfoBean> {
}
