package com.baijiayun.livecore.models.roomresponse;

/** The page shown changes (whiteboard pages, doc "0", by page id). */
public class LPResRoomPageChangeModel extends LPResRoomModel {
    /**
     * docId is a string; page and pageId are ints.
     */
    public String docId;
    public int page;
    public int pageId;
    public int step;
}
