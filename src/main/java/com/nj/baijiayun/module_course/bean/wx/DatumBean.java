package com.nj.baijiayun.module_course.bean.wx;

/**
 * A course material (datum) in an outline.
 */
public class DatumBean {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        // May be null when absent; the holders pass it straight to setText.
        return title;
    }
}
