package com.nj.baijiayun.module_course.bean.wx;

/**
 * Where a course material can be read: its file url and name.
 */
public class DatumRealFileBean {
    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
