package com.baijiayun.livecore.models.roomresponse;

/** Class starts. */
public class LPResRoomClassStartModel extends LPResRoomModel {
}
