/*
 * Typed response whose data is a ShareInfo from the public share helper.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;

public class ShareResponse extends BaseResponse<ShareInfo> {
}
