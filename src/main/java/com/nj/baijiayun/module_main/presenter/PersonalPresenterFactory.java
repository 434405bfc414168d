package com.nj.baijiayun.module_main.presenter;

import javax.inject.Provider;

import com.nj.baijiayun.module_main.api.MainApiService;

import dagger.internal.Factory;

/**
 * Dagger factory for PersonalPresenter. Each get() builds a new presenter, then sets userApi
 * through field injection.
 */
public final class PersonalPresenterFactory implements Factory<PersonalPresenter> {
    private final Provider<MainApiService> userApiProvider;

    public PersonalPresenterFactory(Provider<MainApiService> provider) {
        this.userApiProvider = provider;
    }

    public static PersonalPresenterFactory create(Provider<MainApiService> provider) {
        return new PersonalPresenterFactory(provider);
    }

    @Override // javax.inject.Provider
    public PersonalPresenter get() {
        return newInstance(userApiProvider);
    }

    public static PersonalPresenter newInstance(Provider<MainApiService> provider) {
        PersonalPresenter personalPresenter = new PersonalPresenter();
        // userApi is set only after the constructor returns, so the PersonalPresenter constructor
        // cannot use it.
        PersonalPresenterMembersInjector.injectUserApi(personalPresenter, provider.get());
        return personalPresenter;
    }
}
