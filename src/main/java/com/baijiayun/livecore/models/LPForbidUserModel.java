package com.baijiayun.livecore.models;

/** A user whose chat is forbidden, and for how long. */
public class LPForbidUserModel extends LPDataModel {
    /**
     * No annotations, so the keys are userId, user and duration as spelled.
     */
    public String userId;
    public LPUserModel user;
    public long duration;
}
