package com.baijiayun.livecore.models.roomresponse;

/** A student asks to speak. */
public class LPResRoomStuSpeakApplyModel extends LPResRoomModel {
    /**
     * Typed as an on-stage user, so the stream fields are parsed as well.
     */
    public LPResRoomActiveUserModel from;
}
