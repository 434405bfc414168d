package com.baijiayun.livecore.models;

/** Where a quiz's results can be downloaded. */
public class LPQuizUrlModel extends LPDataModel {
    /**
     * Null when no address was returned; check it before downloading.
     */
    public String downloadUrl;
}
