/*
 * Binds the paged list wrapper's item type to PublicCourseBean for course list results.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.temple.BaseListPageWrapperResponse;

public class CourseListRes extends BaseListPageWrapperResponse<PublicCourseBean> {
}
