/*
 * Supplies MainApiService to Dagger. Each get() fetches Retrofit from the provider and creates a
 * new service from it, so this factory caches nothing.
 */
package com.nj.baijiayun.module_main.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that hands out the MainApiService of the injected Retrofit.
 */
public final class MainApiServiceFactory implements Factory<MainApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public MainApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static MainApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new MainApiServiceFactory(retrofitProvider);
    }

    @Override
    public MainApiService get() {
        return retrofitProvider.get().create(MainApiService.class);
    }
}
