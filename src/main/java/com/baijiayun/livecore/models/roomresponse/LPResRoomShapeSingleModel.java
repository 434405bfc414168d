package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPShapeModel;

/** One shape added, appended or updated on a page. */
public class LPResRoomShapeSingleModel extends LPResRoomModel {
    public String docId;
    public int page;
    public String layer;
    /**
     * Null when the message carries no shape.
     */
    public LPShapeModel shape;
}
