/*
 * Typed response whose data is a list of CalendarCourseBean entries.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.CalendarCourseBean;

import java.util.List;

public class CalendarCourseResponse extends BaseResponse<List<CalendarCourseBean>> {
}
