/*
 * Holds course classification data that Gson fills from JSON: attribute classifications, plain
 * classifications and app course types. The first two lists have getters and setters, while
 * appCourseType has only a getter and package-private access.
 */
package com.nj.baijiayun.module_main.bean;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.module_public.bean.PublicAttrClassifyBean;
import com.nj.baijiayun.module_public.bean.PublicClassifyBean;

import java.util.List;

public class CourseClassifyWrapperBean {
    /**
     * The JSON key is all lowercase, unlike the camel-cased field name.
     */
    @SerializedName("attrclassify")
    private List<PublicAttrClassifyBean> attrClassify;
    private List<PublicClassifyBean> classify;
    @SerializedName("appCourseType")
    List<CourseTypeBean> appCourseType;

    public List<CourseTypeBean> getAppCourseType() {
        return appCourseType;
    }

    public List<PublicAttrClassifyBean> getAttrClassify() {
        return attrClassify;
    }

    public List<PublicClassifyBean> getClassify() {
        return classify;
    }

    public void setAttrClassify(List<PublicAttrClassifyBean> attrClassify) {
        this.attrClassify = attrClassify;
    }

    public void setClassify(List<PublicClassifyBean> classify) {
        this.classify = classify;
    }
}
