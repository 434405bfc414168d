/*
 * Binds BaseResponse's type parameter to PublicShareImgBean, giving a concrete response class.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicShareImgBean;

public class ShareImgResponse extends BaseResponse<PublicShareImgBean> {
}
