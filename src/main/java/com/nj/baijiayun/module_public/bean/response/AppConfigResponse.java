/*
 * Binds BaseResponse's type parameter to AppConfigBean, giving a concrete response class.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.AppConfigBean;

public class AppConfigResponse extends BaseResponse<AppConfigBean> {
}
