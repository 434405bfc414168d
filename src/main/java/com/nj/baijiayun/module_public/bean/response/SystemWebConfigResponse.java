/*
 * Leaves the payload untyped as Object, so callers must cast it.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;

public class SystemWebConfigResponse extends BaseResponse<Object> {
}
