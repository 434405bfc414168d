/*
 * Holds a Gson-mapped chapter whose id and title can be set after parsing, while the section list
 * is only read. The list is null when the JSON has no child key.
 */
package com.nj.baijiayun.module_course.bean.wx;

import java.util.List;

/**
 * A chapter of a course outline with its sections (child).
 */
public class ChapterBean {
    private int id;
    private String title;
    private List<SectionBean> child;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SectionBean> getChild() {
        return child;
    }
}
