/*
 * Each get call reads the extra from whatever activity the provider returns at that moment. It
 * yields 0 when the intent lacks the extra, so a page opened without it asks for course 0.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies the course id the detail page was opened with (intent extra "courseId").
 */
public final class CourseIdFactory implements Factory<Integer> {
    private final Provider<WxCourseDetailActivity> activityProvider;

    public CourseIdFactory(Provider<WxCourseDetailActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static CourseIdFactory create(Provider<WxCourseDetailActivity> activityProvider) {
        return new CourseIdFactory(activityProvider);
    }

    @Override
    public Integer get() {
        return activityProvider.get().getIntent().getIntExtra("courseId", 0);
    }
}
