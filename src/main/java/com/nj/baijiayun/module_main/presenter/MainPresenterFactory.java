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

    public MainPresenterFactory(Provider<MainApiService> provider, Provider<UserApi> provider2) {
        this.mainApiProvider = provider;
        this.publicApiProvider = provider2;
    }

    public static MainPresenterFactory create(Provider<MainApiService> provider, Provider<UserApi> provider2) {
        return new MainPresenterFactory(provider, provider2);
    }

    @Override // javax.inject.Provider
    public MainPresenter get() {
        return newInstance(mainApiProvider, publicApiProvider);
    }

    public static MainPresenter newInstance(Provider<MainApiService> provider, Provider<UserApi> provider2) {
        // The constructor takes no arguments. Both APIs arrive by field injection afterwards, so
        // the constructor must not touch them.
        MainPresenter mainPresenter = new MainPresenter();
        MainPresenterMembersInjector.injectMainApi(mainPresenter, provider.get());
        MainPresenterMembersInjector.injectPublicApi(mainPresenter, provider2.get());
        return mainPresenter;
    }
}
