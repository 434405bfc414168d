package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;

/** A user blocked from the room. */
public class LPResRoomBlockedUserModel extends LPResRoomModel {
    /**
     * Null when the message has no user key.
     */
    public LPUserModel user;
}
