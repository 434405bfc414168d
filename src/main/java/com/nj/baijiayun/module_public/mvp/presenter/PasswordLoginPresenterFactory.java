/*
 * Supplies PasswordLoginPresenter to the injection graph. get() delegates to the static
 * provideInstance, which constructs the presenter and sets its api field through
 * PasswordLoginPresenterInjector, so callers holding only a provider get the same steps.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() makes a new PasswordLoginPresenter with a fresh UserApi from the provider.
 */
public final class PasswordLoginPresenterFactory implements Factory<PasswordLoginPresenter> {
    private final Provider<UserApi> apiProvider;

    public PasswordLoginPresenterFactory(Provider<UserApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same provider.
     */
    public static PasswordLoginPresenterFactory create(Provider<UserApi> apiProvider) {
        return new PasswordLoginPresenterFactory(apiProvider);
    }

    @Override
    public PasswordLoginPresenter get() {
        return provideInstance(apiProvider);
    }

    /**
     * The no-arg constructor runs first, so api stays unset until injectApi returns.
     */
    public static PasswordLoginPresenter provideInstance(Provider<UserApi> apiProvider) {
        PasswordLoginPresenter instance = new PasswordLoginPresenter();
        PasswordLoginPresenterInjector.injectApi(instance, apiProvider.get());
        return instance;
    }

}
