/*
 * Binds BaseResponse's type parameter to PublicLibraryDownloadBean, giving a concrete response
 * class for downloads.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicLibraryDownloadBean;

public class LibraryDownloadResponse extends BaseResponse<PublicLibraryDownloadBean> {
}
