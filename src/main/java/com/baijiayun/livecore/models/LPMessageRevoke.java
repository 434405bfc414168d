package com.baijiayun.livecore.models;

/** A revoked chat message. */
public class LPMessageRevoke extends LPDataModel {
    /**
     * messageId ties this revoke to the chat message it withdraws.
     */
    public String messageId;
    public String fromId;
}
