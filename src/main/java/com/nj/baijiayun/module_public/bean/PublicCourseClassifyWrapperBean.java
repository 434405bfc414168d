package com.nj.baijiayun.module_public.bean;

import java.util.List;

/**
 * The course types the course lists filter by.
 */
public class PublicCourseClassifyWrapperBean {
    /**
     * The field name is the JSON key appCourseType. It is null when the answer lacks it.
     */
    private List<PublicCourseTypeBean> appCourseType;

    public List<PublicCourseTypeBean> getAppCourseType() {
        return appCourseType;
    }
}
