package com.nj.baijiayun.module_main.presenter;

import com.nj.baijiayun.module_main.api.MainApiService;

public final class PersonalPresenterMembersInjector implements dagger.MembersInjector<PersonalPresenter> {
    /**
     * Assigns the field directly, so userApi cannot be made private.
     */
    public static void injectUserApi(PersonalPresenter personalPresenter, MainApiService mainApiService) {
        personalPresenter.userApi = mainApiService;
    }

    @Override
    public void injectMembers(PersonalPresenter instance) {
    }
}
