package com.baijiayun.livecore.models;

/** Whether the room may be recorded in the cloud, and if not why. */
public class LPCheckRecordStatusModel extends LPDataModel {
    public int recordStatus;
    public String reason;
}
