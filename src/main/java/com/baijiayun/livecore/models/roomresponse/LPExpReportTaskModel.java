package com.baijiayun.livecore.models.roomresponse;

/** Whether the room's report is being made. */
public class LPExpReportTaskModel extends LPResRoomModel {
    /**
     * A plain int; this class gives status no meaning of its own.
     */
    public int status;
}
