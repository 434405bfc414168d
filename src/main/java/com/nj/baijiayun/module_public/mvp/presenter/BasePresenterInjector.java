package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.MembersInjector;

public final class BasePresenterInjector implements MembersInjector<PasswordLoginPresenter> {
    /**
     * Assigns PasswordLoginPresenter.api directly, with no null check on either argument.
     */
    public static void injectApi(PasswordLoginPresenter instance, UserApi instancex) {
        instance.api = instancex;
    }

    @Override
    public void injectMembers(PasswordLoginPresenter instance) {
    }
}
