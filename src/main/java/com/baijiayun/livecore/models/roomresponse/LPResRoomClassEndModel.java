package com.baijiayun.livecore.models.roomresponse;

/** Class ends. */
public class LPResRoomClassEndModel extends LPResRoomModel {
}
