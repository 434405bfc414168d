/*
 * Typed response carrying an AudioVideoTokenBean as its data payload.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.AudioVideoTokenBean;

public class AudioVideoTokenResponse extends BaseResponse<AudioVideoTokenBean> {
}
