package com.baijiayun.livecore.models.roomresponse;

/** A roll call. */
public class LPRoomRollCallModel extends LPResRoomModel {
    /**
     * A long that stays 0 when the message carries no duration.
     */
    public long duration;
}
