package com.nj.baijiayun.module_course.bean.wx;

/**
 * Data of LiveAndPublicCoursePlayResponse (no caller reads it).
 */
public class LiveAndPublicCoursePlayWrapperBean {
}
