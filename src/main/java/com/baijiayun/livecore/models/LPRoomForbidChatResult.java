package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

/** Whether chat is forbidden, and for whom. */
public class LPRoomForbidChatResult extends LPDataModel {
    public boolean isForbid;
    /**
     * isForbid false means chat is allowed again for this type.
     */
    public LPConstants.LPForbidChatType type;
}
