/*
 * Response type whose data payload is a OneToOneTokenWrapper, typed through the BaseResponse
 * generic.
 */
package com.nj.baijiayun.module_public.helper.videoplay.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.helper.videoplay.OneToOneTokenWrapper;

public class OneToOneTokenResult extends BaseResponse<OneToOneTokenWrapper> {
}
