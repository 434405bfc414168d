package com.baijiayun.livecore.models.roomresponse;

/** The room switches class (to the parent room or back). */
public class LPResRoomClassSwitchModel extends LPResRoomModel {
    /**
     * Kept as the raw int from the message.
     */
    public int type;
}
