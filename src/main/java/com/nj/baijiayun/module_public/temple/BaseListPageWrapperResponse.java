/*
 * A response whose data is one page of T items.
 */
package com.nj.baijiayun.module_public.temple;

import com.nj.baijiayun.module_common.base.BaseResponse;

public class BaseListPageWrapperResponse<T> extends BaseResponse<BaseListPageWrapperBean<T>> {
}
