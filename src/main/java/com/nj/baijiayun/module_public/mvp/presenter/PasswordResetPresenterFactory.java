/*
 * Builds PasswordResetPresenter for dependency injection, creating a new instance on each get().
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordResetPresenterFactory implements Factory<PasswordResetPresenter> {
    private final Provider<UserApi> provider;

    public PasswordResetPresenterFactory(Provider<UserApi> provider) {
        this.provider = provider;
    }

    public static PasswordResetPresenterFactory create(Provider<UserApi> provider) {
        return new PasswordResetPresenterFactory(provider);
    }

    @Override
    public PasswordResetPresenter get() {
        return provideInstance(provider);
    }

    public static PasswordResetPresenter provideInstance(Provider<UserApi> provider) {
        PasswordResetPresenter instance = new PasswordResetPresenter();
        // The repository is set after construction, so it is null before this line runs.
        PasswordResetPresenterInjector.injectRepository(instance, provider.get());
        return instance;
    }

}
