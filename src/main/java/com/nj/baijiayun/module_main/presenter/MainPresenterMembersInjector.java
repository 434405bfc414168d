package com.nj.baijiayun.module_main.presenter;

import com.nj.baijiayun.module_main.api.MainApiService;
import com.nj.baijiayun.module_public.api.UserApi;

public final class MainPresenterMembersInjector implements dagger.MembersInjector<MainPresenter> {
    /**
     * Both methods write package-visible fields directly, so mainApi and publicApi cannot be made
     * private.
     */
    public static void injectMainApi(MainPresenter mainPresenter, MainApiService mainApiService) {
        mainPresenter.mainApi = mainApiService;
    }

    public static void injectPublicApi(MainPresenter mainPresenter, UserApi userApi) {
        mainPresenter.publicApi = userApi;
    }

    @Override
    public void injectMembers(MainPresenter instance) {
    }
}
