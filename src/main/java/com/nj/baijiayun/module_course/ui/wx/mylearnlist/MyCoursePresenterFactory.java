/*
 * Builds a MyCoursePresenter on request for dependency injection, taking its course API from a
 * provider.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_course.api.CourseApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of MyCoursePresenter.
 */
public final class MyCoursePresenterFactory implements Factory<MyCoursePresenter> {
    private final Provider<CourseApi> courseApiProvider;

    public MyCoursePresenterFactory(Provider<CourseApi> courseApiProvider) {
        this.courseApiProvider = courseApiProvider;
    }

    public static MyCoursePresenterFactory create(Provider<CourseApi> courseApiProvider) {
        // Static factory that does the same as the constructor.
        return new MyCoursePresenterFactory(courseApiProvider);
    }

    @Override
    public MyCoursePresenter get() {
        // Each call creates a new presenter with the course API the provider gives at that moment.
        return new MyCoursePresenter(courseApiProvider.get());
    }
}
