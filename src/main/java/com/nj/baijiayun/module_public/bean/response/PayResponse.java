/*
 * Binds BaseResponse's type parameter to PayBean for payment results.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PayBean;

public class PayResponse extends BaseResponse<PayBean> {
}
