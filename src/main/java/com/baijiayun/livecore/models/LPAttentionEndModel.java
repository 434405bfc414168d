package com.baijiayun.livecore.models;

/** The end of an attention check. */
public class LPAttentionEndModel extends LPDataModel {
    public long duration;
}
