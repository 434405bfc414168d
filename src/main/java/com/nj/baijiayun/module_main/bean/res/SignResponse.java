/*
 * Binds BaseResponse's data to SignBean, giving the sign-in answer its type.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.SignBean;

public class SignResponse extends BaseResponse<SignBean> {
}
