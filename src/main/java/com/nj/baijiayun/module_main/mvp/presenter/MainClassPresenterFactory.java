package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_main.api.MainApiService;
import com.nj.baijiayun.module_main.mvp.contract.MainClassPresenter;
import com.nj.baijiayun.module_main.presenter.IndexPresenter;
import com.nj.baijiayun.module_public.api.UserApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of the home tab's presenter: the home page from the main API (the user API is not
 * among what it loads).
 */
public final class MainClassPresenterFactory implements Factory<MainClassPresenter> {
    private final Provider<MainApiService> mainApiProvider;

    public MainClassPresenterFactory(Provider<MainApiService> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    /**
     * The UserApi provider is accepted but not kept. Only the main API reaches the presenter.
     */
    public static MainClassPresenterFactory create(Provider<MainApiService> mainApiProvider, Provider<UserApi> userApiProvider) {
        return new MainClassPresenterFactory(mainApiProvider);
    }

    @Override
    public MainClassPresenter get() {
        // Creates a new presenter on every get.
        return new IndexPresenter(mainApiProvider.get());
    }
}
