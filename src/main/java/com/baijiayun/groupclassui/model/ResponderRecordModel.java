package com.baijiayun.groupclassui.model;

/**
 * One finished responder round: the winner, how many students it went to, and the winner's group.
 */
public class ResponderRecordModel {
    /**
     * No constructor: fields stay null or 0 until set.
     */
    public String userName;
    public int publishCount;
    public String groupName;
    public String groupColor;
}
