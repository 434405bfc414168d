package com.baijiayun.livecore.viewmodels;

/** Surveys of the room. */
public interface SurveyVM {
    /**
     * The only member here: a survey view model can only be torn down through this type.
     */
    void destroy();
}
