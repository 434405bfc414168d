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
     * Zero is the start value of every numeric filter, and reset() returns them to it.
     */
    int grade = 0;

    int label;
    int level = 0;
    String keyword = "";
    int sort = 0;
    int status = 0;
    String tag;

    @Inject
    public CourseListPresenter() {
    }

    @Override
    public io.reactivex.Observable<CourseListRes> fetchPage(int page) {
        // Every page request sends the current filter values, so a setter call affects the next
        // page fetched.
        return this.repository.getCourseList(this.grade, this.label, this.keyword, this.sort, this.tag, this.status, this.level, page);
    }

    /**
     * Restores the start filter values. keyword goes back to the empty string, not null.
     */
    @Override
    public void reset() {
        this.grade = 0;
        this.label = 0;
        this.keyword = "";
        this.sort = 0;
        this.status = 0;
        this.level = 0;
    }

    @Override
    public void setGrade(int grade) {
        this.grade = grade;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public List toList(CourseListRes courseListRes) {
        return courseListRes.getData().getList();
    }
}
