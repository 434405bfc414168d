/*
 * Builds CourseListPresenter for dependency injection. It constructs the presenter and then sets
 * its repository through CourseListPresenterInjector, with a new instance on each get().
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseListPresenterFactory implements Factory<CourseListPresenter> {
    private final Provider<UserApi> provider;

    public CourseListPresenterFactory(Provider<UserApi> provider) {
        this.provider = provider;
    }

    public static CourseListPresenterFactory create(Provider<UserApi> provider) {
        return new CourseListPresenterFactory(provider);
    }

    @Override
    public CourseListPresenter get() {
        return provideInstance(provider);
    }

    public static CourseListPresenter provideInstance(Provider<UserApi> provider) {
        CourseListPresenter instance = new CourseListPresenter();
        // The field is set only after construction, so the repository is null until this line
        // runs.
        CourseListPresenterInjector.injectRepository(instance, provider.get());
        return instance;
    }

}
