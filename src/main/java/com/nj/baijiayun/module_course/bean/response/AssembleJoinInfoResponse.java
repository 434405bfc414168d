/*
 * Typed response whose data is a BaseListBean of AssembleJoinInfoBean; the subclass keeps the
 * nested type argument readable at runtime.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.AssembleJoinInfoBean;
import com.nj.baijiayun.module_public.bean.BaseListBean;

public class AssembleJoinInfoResponse extends BaseResponse<BaseListBean<AssembleJoinInfoBean>> {
}
