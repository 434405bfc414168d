package com.nj.baijiayun.module_course.bean.wx;

import java.util.List;

/**
 * A course outline as the detail page shows it: chapters, or flat sections when there are none.
 */
public class OutlineWrapBean {
    private List<ChapterBean> chapters;
    private List<SectionBean> sections;

    public List getResult() {
        // Non-empty chapters win; otherwise sections, which may be null.
        return chapters != null && !chapters.isEmpty() ? chapters : sections;
    }
}
