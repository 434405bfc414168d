package com.baijiayun.livecore.models;

/** An attention alert sent to a student. */
public class LPAttentionAlertModel extends LPDataModel {
    /**
     * No annotation, so the key is messageType, not message_type as in other models.
     */
    public String messageType;
    public String content;
    public LPUserModel to;
}
