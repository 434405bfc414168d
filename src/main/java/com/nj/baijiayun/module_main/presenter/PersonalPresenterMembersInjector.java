package com.nj.baijiayun.module_main.presenter;

import com.nj.baijiayun.module_main.api.MainApiService;

public final class PersonalPresenterMembersInjector implements dagger.MembersInjector<PersonalPresenter> {
    /**
     * Assigns the field directly, so mainApi cannot be made private.
     */
    public static void injectMainApi(PersonalPresenter personalPresenter, MainApiService mainApiService) {
        personalPresenter.mainApi = mainApiService;
    }

    @Override
    public void injectMembers(PersonalPresenter instance) {
    }
}
