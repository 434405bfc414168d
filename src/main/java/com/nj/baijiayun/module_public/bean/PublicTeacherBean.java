/*
 * One teacher as PublicCourseDetailBean's teachers list holds it: id, name, avatar and
 * introduction, read-only once Gson has filled them.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

public class PublicTeacherBean {
    @SerializedName("teacher_id")
    private int teacherId;
    private String name;
    private String avatar;
    private String introduction;

    public int getTeacherId() {
        return teacherId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntroduction() {
        return introduction;
    }
}
