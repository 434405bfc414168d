package com.baijiayun.livecore.models.roomresponse;

/** The gifts a user got. */
public class LPResRoomMyGiftModel extends LPResRoomModel {
}
