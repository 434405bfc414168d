package com.baijiayun.livecore.models;

/** One user's answer to an answer sheet. */
public class LPUserAnswerDetail extends LPDataModel {
    public LPUserModel user;
    /**
     * One entry per chosen option; timeUsed is kept as received.
     */
    public String[] choices;
    public long timeUsed;
}
