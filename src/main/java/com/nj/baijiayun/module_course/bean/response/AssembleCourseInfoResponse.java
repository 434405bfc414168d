/*
 * Typed response whose data is an AssembleCourseBean; the named subclass keeps that type argument
 * at runtime.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.AssembleCourseBean;

public class AssembleCourseInfoResponse extends BaseResponse<AssembleCourseBean> {
}
