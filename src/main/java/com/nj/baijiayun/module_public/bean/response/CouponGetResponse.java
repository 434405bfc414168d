/*
 * Binds BaseResponse's type parameter to PublicCouponGetBean, giving a concrete response class.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicCouponGetBean;

public class CouponGetResponse extends BaseResponse<PublicCouponGetBean> {
}
