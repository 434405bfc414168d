package com.baijiayun.livecore.models;

/** Whether a user may ask questions. */
public class LPQuestionForbidResModel extends LPDataModel {
    public LPUserModel to;
    /**
     * to is the user the setting applies to; true means asking is forbidden.
     */
    public boolean isForbid;
}
