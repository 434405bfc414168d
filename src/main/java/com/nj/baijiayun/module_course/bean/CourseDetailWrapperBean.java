/*
 * Gson model for the course detail payload carried by CourseDetailResponse: the course info, its
 * teachers, its coupons and its distribution data.
 */
package com.nj.baijiayun.module_course.bean;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.module_public.bean.PublicCouponBean;
import com.nj.baijiayun.module_public.bean.PublicCourseDetailBean;
import com.nj.baijiayun.module_public.bean.PublicDistributionBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;

import java.util.List;

public class CourseDetailWrapperBean {

    /**
     * Any field absent from the JSON stays null after Gson parsing, so callers must check before
     * use.
     */
    private PublicCourseDetailBean info;
    private List<PublicTeacherBean> teachers;
    private List<PublicCouponBean> couponList;
    /**
     * Read from the JSON key distribute_item rather than the field name; unlike the other fields
     * it has no setter, so only deserialization fills it.
     */
    @SerializedName("distribute_item")
    private PublicDistributionBean distributionBean;

    public List<PublicCouponBean> getCouponList() {
        return couponList;
    }

    public PublicDistributionBean getDistributionBean() {
        return distributionBean;
    }

    public PublicCourseDetailBean getInfo() {
        return info;
    }

    public List<PublicTeacherBean> getTeachers() {
        return teachers;
    }

    public void setCouponList(List<PublicCouponBean> couponList) {
        this.couponList = couponList;
    }

    public void setInfo(PublicCourseDetailBean info) {
        this.info = info;
    }

    public void setTeachers(List<PublicTeacherBean> teachers) {
        this.teachers = teachers;
    }

}
