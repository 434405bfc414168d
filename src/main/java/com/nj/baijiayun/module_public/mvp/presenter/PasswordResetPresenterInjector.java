/*
 * Sets PasswordResetPresenter's package-private repository field for the factory.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.MembersInjector;

public final class PasswordResetPresenterInjector implements MembersInjector<PasswordResetPresenter> {
    public static void injectRepository(PasswordResetPresenter instance, UserApi repository) {
        instance.repository = repository;
    }

    /**
     * This method is empty, so injecting through the interface sets nothing.
     */
    @Override
    public void injectMembers(PasswordResetPresenter instance) {
    }
}
