/*
 * Builds LoginPresenter for dependency injection, creating a new instance on each get().
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final Provider<UserApi> provider;

    public LoginPresenterFactory(Provider<UserApi> provider) {
        this.provider = provider;
    }

    public static LoginPresenterFactory create(Provider<UserApi> provider) {
        return new LoginPresenterFactory(provider);
    }

    @Override
    public LoginPresenter get() {
        return provideInstance(provider);
    }

    public static LoginPresenter provideInstance(Provider<UserApi> provider) {
        // LoginPresenter takes UserApi through its constructor rather than through field
        // injection, so no injector step is needed.
        return new LoginPresenter(provider.get());
    }

}
