package com.baijiayun.livecore.models;

import java.util.Map;

/** The state of each quiz, kept in the broadcast cache. */
public class LPQuizCacheModel extends LPDataModel {
    /**
     * Quiz id to status code; updatedQuizId names the one entry just updated.
     */
    public Map<String, Integer> quizStatusList;
    public String updatedQuizId;
}
