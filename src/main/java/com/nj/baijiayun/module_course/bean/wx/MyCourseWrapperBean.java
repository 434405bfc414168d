package com.nj.baijiayun.module_course.bean.wx;

import java.util.List;

/**
 * The learner's open or hidden courses.
 */
public class MyCourseWrapperBean {
    private List<MyCourseBean> list;

    /**
     * Null when the response has no list field.
     */
    public List<MyCourseBean> getList() {
        return list;
    }
}
