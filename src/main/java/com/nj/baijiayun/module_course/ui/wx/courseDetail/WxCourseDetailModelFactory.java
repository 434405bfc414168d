/*
 * Builds a fresh WxCourseDetailModel on every get call from whatever the two providers return at
 * that moment. Nothing is cached, so each instance starts with spellId 0 until its own team
 * request runs.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.api.CourseApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of WxCourseDetailModel.
 */
public final class WxCourseDetailModelFactory implements Factory<WxCourseDetailModel> {
    private final Provider<CourseApi> courseApiProvider;
    private final Provider<Integer> courseIdProvider;

    public WxCourseDetailModelFactory(Provider<CourseApi> courseApiProvider, Provider<Integer> courseIdProvider) {
        this.courseApiProvider = courseApiProvider;
        this.courseIdProvider = courseIdProvider;
    }

    public static WxCourseDetailModelFactory create(Provider<CourseApi> courseApiProvider, Provider<Integer> courseIdProvider) {
        return new WxCourseDetailModelFactory(courseApiProvider, courseIdProvider);
    }

    @Override
    public WxCourseDetailModel get() {
        return new WxCourseDetailModel(courseApiProvider.get(), courseIdProvider.get());
    }
}
