/*
 * Binds a response body to one page of distribution courses and their commission type.
 */
package com.nj.baijiayun.module_distribution.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_distribution.bean.DtbCourseBean;
import com.nj.baijiayun.module_distribution.bean.DtbPageBean;

public class DtbCourseListResponse extends BaseResponse<DtbPageBean<DtbCourseBean>> {
}
