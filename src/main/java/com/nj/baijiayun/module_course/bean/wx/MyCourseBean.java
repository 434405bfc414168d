/*
 * Holds one read-only, Gson-mapped course row. studyNum and totalNum are raw counts, so a progress
 * value such as 3 of 12 studied is computed by the caller, which must handle a totalNum of 0
 * before dividing.
 */
package com.nj.baijiayun.module_course.bean.wx;

import com.google.gson.annotations.SerializedName;

/**
 * One course in the learner's own list, with how many of its sections were studied.
 */
public class MyCourseBean {
    private int id;
    private String title;
    private String cover;
    @SerializedName("course_type")
    private int courseType;
    @SerializedName("study_num")
    private int studyNum;
    @SerializedName("total_num")
    private int totalNum;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
