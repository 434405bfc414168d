/*
 * Typed response carrying a DatumRealFileBean as its data payload.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.DatumRealFileBean;

public class DatumRealFileResponse extends BaseResponse<DatumRealFileBean> {
}
