package com.nj.baijiayun.module_public.bean;

/**
 * One service a course offers, with its description.
 */
public class PublicCourseServerBean {
    /**
     * A service's name and description, each null when absent.
     */
    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
