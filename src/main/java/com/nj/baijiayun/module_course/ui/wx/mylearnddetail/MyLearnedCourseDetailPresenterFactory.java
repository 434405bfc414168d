/*
 * Builds the study page's presenter for the injection graph. Each get() creates a new presenter
 * with the no-arg constructor, then writes its courseId, courseType and courseApi fields from the
 * three providers.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_course.api.CourseApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of the study page's presenter: fills its injected fields.
 */
public final class MyLearnedCourseDetailPresenterFactory implements Factory<MyLearnedCourseDetailPresenter> {
    private final Provider<Integer> courseIdProvider;
    private final Provider<Integer> courseTypeProvider;
    private final Provider<CourseApi> courseApiProvider;

    public MyLearnedCourseDetailPresenterFactory(Provider<Integer> courseIdProvider, Provider<Integer> courseTypeProvider,
                                                 Provider<CourseApi> courseApiProvider) {
        this.courseIdProvider = courseIdProvider;
        this.courseTypeProvider = courseTypeProvider;
        this.courseApiProvider = courseApiProvider;
    }

    public static MyLearnedCourseDetailPresenterFactory create(Provider<Integer> courseIdProvider, Provider<Integer> courseTypeProvider,
                                                               Provider<CourseApi> courseApiProvider) {
        return new MyLearnedCourseDetailPresenterFactory(courseIdProvider, courseTypeProvider, courseApiProvider);
    }

    @Override
    public MyLearnedCourseDetailPresenter get() {
        // The fields are set only after the constructor returns, so the presenter's constructor
        // cannot use courseId, courseType or courseApi.
        MyLearnedCourseDetailPresenter presenter = new MyLearnedCourseDetailPresenter();
        // Each provider is asked again on every get(), so each presenter gets whatever its
        // providers return at that moment.
        presenter.courseId = courseIdProvider.get();
        presenter.courseType = courseTypeProvider.get();
        presenter.courseApi = courseApiProvider.get();
        return presenter;
    }
}
