/*
 * Builds a CourseSearchPresenter on request for dependency injection, taking its user API from a
 * provider.
 */
package com.nj.baijiayun.module_course.ui.wx.search;

import com.nj.baijiayun.module_public.api.UserApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of CourseSearchPresenter.
 */
public final class CourseSearchPresenterFactory implements Factory<CourseSearchPresenter> {
    private final Provider<UserApi> userApiProvider;

    public CourseSearchPresenterFactory(Provider<UserApi> userApiProvider) {
        this.userApiProvider = userApiProvider;
    }

    public static CourseSearchPresenterFactory create(Provider<UserApi> userApiProvider) {
        // Static factory that does the same as the constructor.
        return new CourseSearchPresenterFactory(userApiProvider);
    }

    @Override
    public CourseSearchPresenter get() {
        // Each call creates a new presenter with the user API the provider gives at that moment.
        return new CourseSearchPresenter(userApiProvider.get());
    }
}
