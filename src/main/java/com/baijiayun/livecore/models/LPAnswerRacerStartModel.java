package com.baijiayun.livecore.models;

/** A race to answer starts, after a countdown (seconds). */
public class LPAnswerRacerStartModel extends LPDataModel {
    /**
     * Key prepareTime as spelled; 0 when absent.
     */
    public int prepareTime;
}
