package com.baijiayun.livecore.models.roomresponse;

/** A user left. */
public class LPResRoomUserOutModel extends LPResRoomModel {
}
