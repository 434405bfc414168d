/*
 * One course type by id and name, as the wrapper's appCourseType list holds it.
 */
package com.nj.baijiayun.module_public.bean;

public class PublicCourseTypeBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
