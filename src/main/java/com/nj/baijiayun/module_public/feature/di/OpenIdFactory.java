/*
 * Supplies openId to the injection graph by reading the bind-phone activity's intent extra on each
 * get().
 */
package com.nj.baijiayun.module_public.feature.di;

import com.nj.baijiayun.module_public.ui.BindPhoneActivity;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of the bind-phone screen's openId: its route extra.
 */
public final class OpenIdFactory implements Factory<String> {
    private final Provider<BindPhoneActivity> activityProvider;

    public OpenIdFactory(Provider<BindPhoneActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static OpenIdFactory create(Provider<BindPhoneActivity> activityProvider) {
        return new OpenIdFactory(activityProvider);
    }

    @Override
    public String get() {
        // getStringExtra returns null when the extra is absent, so the injected openId may be
        // null.
        return activityProvider.get().getIntent().getStringExtra("openId");
    }
}
