/*
 * Typed response carrying a MyLearnedDetailWrapperBean as its data payload.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.MyLearnedDetailWrapperBean;

public class MyLearnedDetailResponse extends BaseResponse<MyLearnedDetailWrapperBean> {
}
