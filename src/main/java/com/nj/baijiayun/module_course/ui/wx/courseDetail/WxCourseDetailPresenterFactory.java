/*
 * Builds a new CourseDetailPresenterImpl on every get call from four providers. The two Integer
 * providers are told apart only by position, so swapping them in create or the constructor would
 * pass the course type as the id with no compiler error.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.api.CourseApi;
import com.nj.baijiayun.module_public.api.UserApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of the detail page's presenter.
 */
public final class WxCourseDetailPresenterFactory implements Factory<CourseDetailPresenterImpl> {
    private final Provider<CourseApi> courseApiProvider;
    private final Provider<UserApi> userApiProvider;
    private final Provider<Integer> courseIdProvider;
    private final Provider<Integer> courseTypeProvider;

    public WxCourseDetailPresenterFactory(Provider<CourseApi> courseApiProvider, Provider<UserApi> userApiProvider,
                                          Provider<Integer> courseIdProvider, Provider<Integer> courseTypeProvider) {
        this.courseApiProvider = courseApiProvider;
        this.userApiProvider = userApiProvider;
        this.courseIdProvider = courseIdProvider;
        this.courseTypeProvider = courseTypeProvider;
    }

    public static WxCourseDetailPresenterFactory create(Provider<CourseApi> courseApiProvider, Provider<UserApi> userApiProvider,
                                                        Provider<Integer> courseIdProvider, Provider<Integer> courseTypeProvider) {
        return new WxCourseDetailPresenterFactory(courseApiProvider, userApiProvider, courseIdProvider, courseTypeProvider);
    }

    @Override
    public CourseDetailPresenterImpl get() {
        // The argument order must match the presenter's constructor, with the course id third and
        // the course type fourth; each provider is read once per presenter.
        return new CourseDetailPresenterImpl(courseApiProvider.get(), userApiProvider.get(), courseIdProvider.get(), courseTypeProvider.get());
    }
}
