/*
 * Each get asks the provider for the Retrofit and creates a UserApi from it, so every call returns
 * a separate service object. The static create only wraps the provider.
 */
package com.nj.baijiayun.module_public.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that hands out the UserApi service of the injected Retrofit.
 */
public final class UserApiServiceFactory implements Factory<UserApi> {
    private final Provider<Retrofit> retrofitProvider;

    public UserApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static UserApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new UserApiServiceFactory(retrofitProvider);
    }

    @Override
    public UserApi get() {
        return retrofitProvider.get().create(UserApi.class);
    }
}
