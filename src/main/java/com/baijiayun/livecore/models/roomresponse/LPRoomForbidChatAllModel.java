package com.baijiayun.livecore.models.roomresponse;

/** Whether all chat (of a group) is forbidden. */
public class LPRoomForbidChatAllModel extends LPResRoomModel {
    public long duration;
    /**
     * Two separate durations; both are 0 when absent.
     */
    public long superDuration;
    public int group;
}
