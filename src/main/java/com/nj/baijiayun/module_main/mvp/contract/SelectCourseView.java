package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BaseView2;
import com.nj.baijiayun.module_main.bean.CourseTypeBean;
import com.nj.baijiayun.module_public.bean.PublicAttrClassifyBean;

import java.util.List;

/**
 * The course list page's filters: the course types and the course attributes.
 */
public interface SelectCourseView extends BaseView2 {
    /**
     * Called right before setFilterList with data from the same response.
     */
    void showCourseTypes(List<CourseTypeBean> courseTypes);

    void setFilterList(List<PublicAttrClassifyBean> attrClassifyBeans);
}
