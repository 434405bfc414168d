/*
 * Typed response carrying a MyCourseWrapperBean as its data payload.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.MyCourseWrapperBean;

public class MyCourseResponse extends BaseResponse<MyCourseWrapperBean> {
}
