package com.baijiayun.livecore.models.roomresponse;

/** A user's own settings change (the picture shown while their camera is off). */
public class LPResRoomUserUpdateModel extends LPResRoomModel {
    public LPResRoomActiveUserModel user;
    /**
     * Separate from the user's own fields; null when absent.
     */
    public String videoCloseBackgroundUrl;
}
