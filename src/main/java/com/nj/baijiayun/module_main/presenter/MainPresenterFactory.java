package com.nj.baijiayun.module_main.presenter;

import javax.inject.Provider;

import com.nj.baijiayun.module_main.api.MainApiService;
import com.nj.baijiayun.module_public.api.UserApi;

import dagger.internal.Factory;

/**
 * Each get() creates a fresh MainPresenter and calls both providers again, so any sharing of the
 * APIs is up to the providers.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
    private final Provider<MainApiService> mainApiProvider;
    private final Provider<UserApi> publicApiProvider;

    public MainPresenterFactory(Provider<MainApiService> mainApiProvider, Provider<UserApi> publicApiProvider) {
        this.mainApiProvider = mainApiProvider;
        this.publicApiProvider = publicApiProvider;
    }

    public static MainPresenterFactory create(Provider<MainApiService> mainApiProvider, Provider<UserApi> publicApiProvider) {
        return new MainPresenterFactory(mainApiProvider, publicApiProvider);
    }

    @Override // javax.inject.Provider
    public MainPresenter get() {
        return newInstance(mainApiProvider, publicApiProvider);
    }

    public static MainPresenter newInstance(Provider<MainApiService> mainApiProvider, Provider<UserApi> publicApiProvider) {
        // The constructor takes no arguments. Both APIs arrive by field injection afterwards, so
        // the constructor must not touch them.
        MainPresenter mainPresenter = new MainPresenter();
        MainPresenterMembersInjector.injectMainApi(mainPresenter, mainApiProvider.get());
        MainPresenterMembersInjector.injectPublicApi(mainPresenter, publicApiProvider.get());
        return mainPresenter;
    }
}
