package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.LPAnswerEndModel;
import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPQuestionPullResItem;

import i.a.r;

import java.util.List;

public interface ToolBoxVM {
    void start();

    void destroy();

    /**
     * Answer and quiz each have separate start and end getters, so handling a whole round needs
     * both.
     */
    r<LPAnswerModel> getObservableOfAnswerStart();

    r<LPAnswerEndModel> getObservableOfAnswerEnd();

    r<LPJsonModel> getObservableOfQuizStart();

    r<LPJsonModel> getObservableOfQuizEnd();

    r<List<LPQuestionPullResItem>> getObservableOfQuestionQueue();
}
