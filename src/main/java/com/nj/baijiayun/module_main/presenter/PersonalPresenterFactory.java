package com.nj.baijiayun.module_main.presenter;

import javax.inject.Provider;

import com.nj.baijiayun.module_main.api.MainApiService;

import dagger.internal.Factory;

/**
 * Dagger factory for PersonalPresenter. Each get() builds a new presenter, then sets mainApi
 * through field injection.
 */
public final class PersonalPresenterFactory implements Factory<PersonalPresenter> {
    private final Provider<MainApiService> mainApiProvider;

    public PersonalPresenterFactory(Provider<MainApiService> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    public static PersonalPresenterFactory create(Provider<MainApiService> mainApiProvider) {
        return new PersonalPresenterFactory(mainApiProvider);
    }

    @Override // javax.inject.Provider
    public PersonalPresenter get() {
        return newInstance(mainApiProvider);
    }

    public static PersonalPresenter newInstance(Provider<MainApiService> mainApiProvider) {
        PersonalPresenter personalPresenter = new PersonalPresenter();
        // mainApi is set only after the constructor returns, so the PersonalPresenter constructor
        // cannot use it.
        PersonalPresenterMembersInjector.injectMainApi(personalPresenter, mainApiProvider.get());
        return personalPresenter;
    }
}
