/*
 * Supplies pages of the course list. Each call to fetchPage sends the current filter fields to
 * UserApi.getCourseList, and toList extracts the items from the response. The setters change the
 * filters between fetches, so a new filter takes effect on the next page requested.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.bean.response.CourseListRes;
import com.nj.baijiayun.module_public.core.contract.CourseListBasePresenter;

import java.util.List;

import javax.inject.Inject;

public class CourseListPresenter extends CourseListBasePresenter {

    @Inject
    UserApi repository;

    /**
     * setGrade stores its argument here, under the name recommendId.
     */
    int recommendId = 0;

    /**
     * label is only cleared by reset. No setter shown here assigns it, so it stays 0 unless set
     * elsewhere.
     */
    int label;
    int vip = 0;
    /**
     * setKeyword writes here, so the keyword travels as attrFilter.
     */
    String attrFilter = "";
    int sort = 0;
    int courseType = 0;
    /**
     * tag is passed to getCourseList as it stands, and reset does not change it.
     */
    String tag;

    @Inject
    public CourseListPresenter() {
    }

    @Override
    public io.reactivex.Observable<CourseListRes> fetchPage(int page) {
        // page is the only argument that comes from the caller; every other argument is the
        // presenter's current state.
        return this.repository.getCourseList(this.recommendId, this.label, this.attrFilter, this.sort, this.tag, this.courseType, this.vip, page);
    }

    /**
     * Restores the start filter values. attrFilter goes back to the empty string, not null.
     */
    @Override
    public void reset() {
        this.recommendId = 0;
        this.label = 0;
        this.attrFilter = "";
        this.sort = 0;
        this.courseType = 0;
        this.vip = 0;
    }

    @Override
    public void setGrade(int recommendId) {
        this.recommendId = recommendId;
    }

    @Override
    public void setKeyword(String attrFilter) {
        this.attrFilter = attrFilter;
    }

    @Override
    public void setLevel(int vip) {
        // setLevel stores its argument in the vip field.
        this.vip = vip;
    }

    @Override
    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public void setStatus(int courseType) {
        // setStatus stores its argument in the courseType field.
        this.courseType = courseType;
    }

    @Override
    public List toList(CourseListRes courseListRes) {
        // Returns the raw list inside the response data, without copying or checking it.
        return courseListRes.getData().getList();
    }
}
