/*
 * Sets CourseListPresenter's package-private repository field for the factory.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.MembersInjector;

public final class CourseListPresenterInjector implements MembersInjector<CourseListPresenter> {
    public static void injectRepository(CourseListPresenter instance, UserApi repository) {
        instance.repository = repository;
    }

    /**
     * This method is empty, so this path injects nothing.
     */
    @Override
    public void injectMembers(CourseListPresenter instance) {
    }
}
