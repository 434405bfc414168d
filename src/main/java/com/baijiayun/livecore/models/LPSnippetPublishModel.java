package com.baijiayun.livecore.models;

/** Small boards handed out to students (operate 1) or taken back (0). */
public class LPSnippetPublishModel extends LPDataModel {
    public String id;
    public int operate;
    public int duration;
    /**
     * from is the user who handed out or took back the boards.
     */
    public LPUserModel from;
}
