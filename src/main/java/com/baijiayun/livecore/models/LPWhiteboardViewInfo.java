package com.baijiayun.livecore.models;

/** Where the board is drawn and which page it shows, for turning shapes into wire models. */
public class LPWhiteboardViewInfo extends LPDataModel {
    public String docId;
    public int pageIndexOfDocList;
    public int pageOfCurrentDoc;
    public boolean useRelativePage;
    public int hasAppend;
    public int dashType;
    public int viewWidth;
    public int viewHeight;
    public int offsetWidth;
    public int offsetHeight;

    public LPWhiteboardViewInfo() {
    }

    /**
     * Sets only the view size and offsets; docId stays null and the page and flag ints stay 0.
     */
    public LPWhiteboardViewInfo(int viewWidth, int viewHeight, int offsetWidth, int offsetHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.offsetWidth = offsetWidth;
        this.offsetHeight = offsetHeight;
    }
}
