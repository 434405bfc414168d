/*
 * Sets PasswordLoginPresenter's api field for the factory through the static injectApi.
 * injectMembers leaves the instance unchanged, so injectApi is what puts the api in place.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.MembersInjector;

public final class PasswordLoginPresenterInjector implements MembersInjector<PasswordLoginPresenter> {
    /**
     * Assigns PasswordLoginPresenter.api directly, with no null check on either argument.
     */
    public static void injectApi(PasswordLoginPresenter instance, UserApi api) {
        instance.api = api;
    }

    @Override
    public void injectMembers(PasswordLoginPresenter instance) {
    }
}
