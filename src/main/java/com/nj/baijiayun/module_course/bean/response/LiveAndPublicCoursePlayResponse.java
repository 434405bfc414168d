/*
 * Typed response whose data is a LiveAndPublicCoursePlayWrapperBean, fixed here so the payload
 * type survives erasure.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.LiveAndPublicCoursePlayWrapperBean;

public class LiveAndPublicCoursePlayResponse extends BaseResponse<LiveAndPublicCoursePlayWrapperBean> {

}
