/*
 * Binds BaseResponse's type parameter to PublicUploadBean, giving a concrete response class.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicUploadBean;

public class PublicUploadRes extends BaseResponse<PublicUploadBean> {
}
