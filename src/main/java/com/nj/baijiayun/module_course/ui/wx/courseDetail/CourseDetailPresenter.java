/*
 * Declares what a course detail presenter offers to CourseDetailView: reading the loaded course
 * and its purchase, distributor and collect state; collecting, sharing, starting study, loading
 * and refreshing; and tracking which tab is selected and whether a tab is enabled.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_common.base.BasePresenter2;
import com.nj.baijiayun.module_public.bean.PublicCourseDetailBean;

public abstract class CourseDetailPresenter extends BasePresenter2<CourseDetailView> {
    public abstract PublicCourseDetailBean getCourseDetail();

    public abstract boolean isPurchased();

    public abstract boolean isDistributor();

    public abstract void collectCourse();

    public abstract boolean isCollected();

    public abstract void shareCourse();

    public abstract void startStudy();

    public abstract void switchTab(int tabId);

    public abstract void refreshCourse();

    public abstract boolean checkTabEnabled(int tabId);

    public abstract void loadCourseDetail();

    public abstract int getSelectedTab();

    public abstract void setSelectedTab(int tabId);

    public abstract void setCollected(boolean isCollected);
}
