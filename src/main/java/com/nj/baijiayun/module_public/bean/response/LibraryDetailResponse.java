/*
 * Binds BaseResponse's type parameter to PublicLibraryBean, giving a concrete response class.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicLibraryBean;

public class LibraryDetailResponse extends BaseResponse<PublicLibraryBean> {
}
