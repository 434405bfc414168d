/*
 * Each get call reads the "courseType" int extra anew from the activity the provider returns. It
 * yields 0 when the extra is missing, and that value reaches anything built from this factory.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies the course type the detail page was opened with (intent extra "courseType").
 */
public final class CourseTypeFactory implements Factory<Integer> {
    private final Provider<WxCourseDetailActivity> activityProvider;

    public CourseTypeFactory(Provider<WxCourseDetailActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static CourseTypeFactory create(Provider<WxCourseDetailActivity> activityProvider) {
        return new CourseTypeFactory(activityProvider);
    }

    @Override
    public Integer get() {
        return activityProvider.get().getIntent().getIntExtra("courseType", 0);
    }
}
