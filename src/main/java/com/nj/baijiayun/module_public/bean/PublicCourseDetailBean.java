/*
 * Backs the course detail page and, as an ICourseStudy, hands its status and go-to-study flag to
 * code that handles any course's study state; getters turn the server's 0/1 ints into booleans,
 * and only the collect id and the teachers can change after parsing.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A course's detail page data. The price is in cents; collect_id is the id of the user's collection
 * of this course, 0 when not collected.
 */
public class PublicCourseDetailBean implements ICourseStudy {
    private int id;
    private String title;
    private String description;
    private int price;
    @SerializedName("course_type")
    private int courseType;
    @SerializedName("is_buy")
    private int isBuy;
    @SerializedName("collect_id")
    private int collectId;
    @SerializedName("course_status")
    private int courseStatus;
    @SerializedName("is_go_to_study")
    private int goToStudy;
    private List<PublicCourseServerBean> services;
    private List<PublicTeacherBean> teachers;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getPrice() {
        return price;
    }

    public int getCourseType() {
        return courseType;
    }

    /**
     * Only exactly 1 counts as bought; 0, a missing key or any other value reads as not bought.
     */
    public boolean isBuy() {
        return isBuy == 1;
    }

    /**
     * Any non-zero id counts as collected, so setCollectId(0) makes this false and a new id makes
     * it true without refetching the page.
     */
    public boolean isCollect() {
        return collectId != 0;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    @Override
    public int courseStatus() {
        return courseStatus;
    }

    @Override
    public int isGoToStudy() {
        return goToStudy;
    }

    public List<PublicCourseServerBean> getServices() {
        return services;
    }

    public List<PublicTeacherBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<PublicTeacherBean> teachers) {
        this.teachers = teachers;
    }
}
