/*
 * Binds BaseResponse's data to UserInfoBean, giving the user center answer its type.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.UserInfoBean;

public class UserCenterResponse extends BaseResponse<UserInfoBean> {
}
