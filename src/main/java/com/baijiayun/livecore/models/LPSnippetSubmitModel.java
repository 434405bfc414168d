package com.baijiayun.livecore.models;

/** A student hands in a small board. */
public class LPSnippetSubmitModel extends LPDataModel {
    public String id;
    public boolean isActive;
    /**
     * from is the student handing in; id names the board set.
     */
    public LPUserModel from;
}
