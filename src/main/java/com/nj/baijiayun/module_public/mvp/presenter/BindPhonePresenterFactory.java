/*
 * Builds BindPhonePresenter instances for dependency injection. get() creates a new presenter and
 * fills its three fields through BindPhonePresenterInjector's static setters, using one value from
 * each provider. The presenter's constructor takes no arguments, so the factory must set the
 * fields itself before anyone uses the instance.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhonePresenterFactory implements Factory<BindPhonePresenter> {
    private final Provider<UserApi> repositoryProvider;
    private final Provider<String> openIdProvider;
    private final Provider<Integer> loginTypeProvider;

    public BindPhonePresenterFactory(Provider<UserApi> repositoryProvider,
                                     Provider<String> openIdProvider,
                                     Provider<Integer> loginTypeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.openIdProvider = openIdProvider;
        this.loginTypeProvider = loginTypeProvider;
    }

    /**
     * This static helper does the same as the constructor. It lets callers build the factory
     * without naming the constructor.
     */
    public static BindPhonePresenterFactory create(Provider<UserApi> repositoryProvider,
                                                   Provider<String> openIdProvider,
                                                   Provider<Integer> loginTypeProvider) {
        return new BindPhonePresenterFactory(repositoryProvider, openIdProvider, loginTypeProvider);
    }

    @Override
    public BindPhonePresenter get() {
        // Each call builds a fresh presenter and queries every provider again, so two calls can
        // yield presenters with different values.
        return provideInstance(repositoryProvider, openIdProvider, loginTypeProvider);
    }

    public static BindPhonePresenter provideInstance(Provider<UserApi> repositoryProvider,
                                                     Provider<String> openIdProvider,
                                                     Provider<Integer> loginTypeProvider) {
        // The constructor is package-private, so this factory has to live in the presenter's
        // package.
        BindPhonePresenter instance = new BindPhonePresenter();
        BindPhonePresenterInjector.injectRepository(instance, repositoryProvider.get());
        BindPhonePresenterInjector.injectOpenId(instance, openIdProvider.get());
        // Unboxing with intValue() throws NullPointerException if the provider returns a null
        // Integer.
        BindPhonePresenterInjector.injectLoginType(instance, loginTypeProvider.get().intValue());
        return instance;
    }

}
