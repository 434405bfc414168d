package com.baijiayun.livecore.models;

/** A point in time. */
public class LPTSModel extends LPDataModel {
    /**
     * A long, so large epoch values fit without overflow.
     */
    public long ts;
}
