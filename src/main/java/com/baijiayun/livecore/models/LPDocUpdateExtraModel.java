package com.baijiayun.livecore.models;

/** The scroll position, page and step a document update carries. */
public class LPDocUpdateExtraModel extends LPDataModel {
    public int page;
    public int step;
    /**
     * A string, as in LPDocExtraModel; convert it before using it as a position.
     */
    public String scrollTop;
}
