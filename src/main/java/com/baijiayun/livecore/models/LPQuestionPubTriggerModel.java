package com.baijiayun.livecore.models;

/** A question published with its answer. */
public class LPQuestionPubTriggerModel extends LPDataModel {
    public String messageType;
    public String id;
    public String content;
    /**
     * Fields read as null or 0 when absent from the message.
     */
    public int status;
}
