/*
 * User model type used in room responses; it adds nothing to LPUserModel.
 */
package com.baijiayun.playback.bean.models.roomresponse;

import com.baijiayun.playback.bean.models.LPUserModel;

public class LPResRoomUserModel extends LPUserModel {
}
