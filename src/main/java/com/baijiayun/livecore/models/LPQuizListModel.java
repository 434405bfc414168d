package com.baijiayun.livecore.models;

import java.util.List;

/** The quizzes of the room. */
public class LPQuizListModel extends LPDataModel {
    /**
     * Null rather than empty when the field is absent from the data.
     */
    public List<LPQuizModel> quizModelList;
}
