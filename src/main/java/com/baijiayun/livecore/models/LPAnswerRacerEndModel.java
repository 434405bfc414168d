package com.baijiayun.livecore.models;

/** A race to answer ends: the first to answer, or revoked. */
public class LPAnswerRacerEndModel extends LPDataModel {
    /**
     * No annotations, so the JSON keys are isRevoke and winner as spelled.
     */
    public boolean isRevoke;
    public LPUserModel winner;
}
