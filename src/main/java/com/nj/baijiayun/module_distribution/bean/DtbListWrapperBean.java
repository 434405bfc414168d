/*
 * Carries two lists, courses and books, that Gson reads from one JSON object.
 */
package com.nj.baijiayun.module_distribution.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The distribution channel: its courses and its books.
 */
public class DtbListWrapperBean {
    /**
     * The keys course_list and book_list map here; an absent key leaves its list null, and the
     * getter returns it as is.
     */
    @SerializedName("course_list")
    private List<DtbCourseBean> courseList;
    @SerializedName("book_list")
    private List<DtbBookBean> bookBeanList;

    public List<DtbCourseBean> getCourseList() {
        return courseList;
    }

    public List<DtbBookBean> getBookBeanList() {
        return bookBeanList;
    }
}
