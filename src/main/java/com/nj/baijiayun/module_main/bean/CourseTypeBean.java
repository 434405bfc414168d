package com.nj.baijiayun.module_main.bean;

/**
 * A course type the course list can show; vip marks the members-only list of that type.
 */
public class CourseTypeBean {
    private int id;
    private String name;
    /**
     * The server sends an int flag, not a boolean. It marks the members-only list of this type.
     */
    private int vip;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getVip() {
        return vip;
    }
}
