/*
 * Writes the repository, openId and loginType values straight into BindPhonePresenter's
 * package-private fields. These static setters are the only way the factory fills those fields.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.MembersInjector;

public final class BindPhonePresenterInjector implements MembersInjector<BindPhonePresenter> {
    public static void injectRepository(BindPhonePresenter instance, UserApi repository) {
        instance.repository = repository;
    }

    public static void injectOpenId(BindPhonePresenter instance, String openId) {
        instance.openId = openId;
    }

    public static void injectLoginType(BindPhonePresenter instance, int loginType) {
        instance.loginType = loginType;
    }

    /**
     * This method does nothing, so injecting through this interface leaves all three fields unset.
     */
    @Override
    public void injectMembers(BindPhonePresenter instance) {
    }
}
