/*
 * Builds a learn calendar presenter on request for dependency injection. It holds providers for
 * the course and user APIs and asks them for values only when get is called.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_course.api.CourseApi;
import com.nj.baijiayun.module_public.api.UserApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of the learn calendar's presenter.
 */
public final class LearnCalendarPresenterFactory implements Factory<LearnCalendarPresenter> {
    /**
     * The providers are resolved on each get call, not at construction.
     */
    private final Provider<CourseApi> courseApiProvider;
    private final Provider<UserApi> userApiProvider;

    public LearnCalendarPresenterFactory(Provider<CourseApi> courseApiProvider, Provider<UserApi> userApiProvider) {
        this.courseApiProvider = courseApiProvider;
        this.userApiProvider = userApiProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static LearnCalendarPresenterFactory create(Provider<CourseApi> courseApiProvider, Provider<UserApi> userApiProvider) {
        return new LearnCalendarPresenterFactory(courseApiProvider, userApiProvider);
    }

    @Override
    public LearnCalendarPresenter get() {
        // Each call creates a new presenter, so callers that want one shared instance must keep it
        // themselves.
        return new LearnCalendarPresenterImpl(courseApiProvider.get(), userApiProvider.get());
    }
}
