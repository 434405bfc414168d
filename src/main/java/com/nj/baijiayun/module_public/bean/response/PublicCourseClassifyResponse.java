/*
 * Binds BaseResponse's type parameter to PublicCourseClassifyWrapperBean, giving a concrete
 * response class for course classification.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicCourseClassifyWrapperBean;

public class PublicCourseClassifyResponse extends BaseResponse<PublicCourseClassifyWrapperBean> {
}
