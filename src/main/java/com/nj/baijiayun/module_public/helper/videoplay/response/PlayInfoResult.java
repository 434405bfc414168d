/*
 * Response type whose data payload is a PlayInfo, as returned by the open-course play-info
 * request.
 */
package com.nj.baijiayun.module_public.helper.videoplay.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.helper.videoplay.PlayInfo;

public class PlayInfoResult extends BaseResponse<PlayInfo> {
}
