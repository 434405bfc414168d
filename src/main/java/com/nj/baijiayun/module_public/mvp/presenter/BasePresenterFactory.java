package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Despite its name, this factory builds PasswordLoginPresenter. Each get() makes a new presenter
 * with a fresh UserApi from the provider.
 */
public final class BasePresenterFactory implements Factory<PasswordLoginPresenter> {
    private final Provider<UserApi> create;

    public BasePresenterFactory(Provider<UserApi> created) {
        this.create = created;
    }

    public static BasePresenterFactory create(Provider<UserApi> created) {
        return new BasePresenterFactory(created);
    }

    @Override
    public PasswordLoginPresenter get() {
        return provideInstance(create);
    }

    /**
     * The no-arg constructor runs first, so api stays unset until injectApi returns.
     */
    public static PasswordLoginPresenter provideInstance(Provider<UserApi> created) {
        PasswordLoginPresenter instance = new PasswordLoginPresenter();
        BasePresenterInjector.injectApi(instance, created.get());
        return instance;
    }

}
