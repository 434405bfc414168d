package com.baijiayun.livecore.models.roomresponse;

/** How far the room's report is. */
public class LPExpReportProgressModel extends LPResRoomModel {
    /**
     * A plain int; this class gives status no meaning of its own.
     */
    public int status;
    public String url;
}
