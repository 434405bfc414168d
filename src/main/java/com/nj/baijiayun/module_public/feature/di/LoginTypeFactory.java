/*
 * Supplies loginType to the injection graph by reading the bind-phone activity's intent extra on
 * each get(). A missing extra gives 0, the default passed to getIntExtra.
 */
package com.nj.baijiayun.module_public.feature.di;

import com.nj.baijiayun.module_public.ui.BindPhoneActivity;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of the bind-phone screen's loginType: its route extra.
 */
public final class LoginTypeFactory implements Factory<Integer> {
    private final Provider<BindPhoneActivity> activityProvider;

    public LoginTypeFactory(Provider<BindPhoneActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static LoginTypeFactory create(Provider<BindPhoneActivity> activityProvider) {
        return new LoginTypeFactory(activityProvider);
    }

    @Override
    public Integer get() {
        // The activity must already hold its intent when this runs.
        return activityProvider.get().getIntent().getIntExtra("loginType", 0);
    }
}
