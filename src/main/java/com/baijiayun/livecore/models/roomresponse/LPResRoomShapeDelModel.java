package com.baijiayun.livecore.models.roomresponse;

/** Shapes deleted from a page (shape_id: ids joined by commas; empty for all). */
public class LPResRoomShapeDelModel extends LPResRoomModel {
    public String docId;
    public int page;
    /**
     * One string, not a list; split it on commas to get each id.
     */
    public String shapeId;
    public String layer;
}
