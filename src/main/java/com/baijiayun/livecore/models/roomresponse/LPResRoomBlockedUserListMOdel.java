package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;

/** Users blocked from the room. */
public class LPResRoomBlockedUserListMOdel extends LPResRoomModel {
    /**
     * An array, not a list; null when the key is absent.
     */
    public LPUserModel[] blockedUserList;
}
