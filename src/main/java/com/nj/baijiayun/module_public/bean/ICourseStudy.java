package com.nj.baijiayun.module_public.bean;

/**
 * A course's study state: its status and whether its page offers going to study.
 */
public interface ICourseStudy {
    int courseStatus();

    /**
     * This is an int flag, not a boolean, passed on as the server sends it.
     */
    int isGoToStudy();
}
