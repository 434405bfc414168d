package com.baijiayun.livecore.models;

/** The scroll position, page, step and visibility of a document. */
public class LPDocExtraModel extends LPDataModel {
    public int page;
    public int step;
    public int visible;
    /**
     * A string, unlike page and step; convert it before using it as a position.
     */
    public String scrollTop;
}
