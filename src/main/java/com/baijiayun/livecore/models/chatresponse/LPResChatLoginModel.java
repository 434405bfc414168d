package com.baijiayun.livecore.models.chatresponse;

import com.baijiayun.livecore.models.LPDataModel;

/** The chat server's answer to a login. */
public class LPResChatLoginModel extends LPDataModel {
    /**
     * An int, so a missing code reads as 0.
     */
    public int code;
}
