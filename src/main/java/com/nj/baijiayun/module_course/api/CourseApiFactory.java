/*
 * Dagger factory that supplies CourseApi. Each get call takes a Retrofit instance from the
 * provider, builds the service through CourseApiHelper and rejects a null result with
 * Preconditions.checkNotNull. The static create and proxyProvide methods let generated components
 * build the factory or the service directly.
 */
package com.nj.baijiayun.module_course.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CourseApiFactory implements Factory<CourseApi> {
    private final Provider<Retrofit> provider;

    public CourseApiFactory(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    public static CourseApiFactory create(Provider<Retrofit> provider) {
        return new CourseApiFactory(provider);
    }

    public static CourseApi provideInstance(Provider<Retrofit> provider) {
        return proxyProvide(provider.get());
    }

    public static CourseApi proxyProvide(Retrofit retrofit) {
        CourseApi result = CourseApiHelper.provideCourseApi(retrofit);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override public CourseApi get() {
        return provideInstance(provider);
    }
}
