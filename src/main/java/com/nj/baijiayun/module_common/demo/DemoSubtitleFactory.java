/*
 * Provides the subtitle from the intent of the activity the provider returns. The extra is read
 * again on each get, with no caching.
 */
package com.nj.baijiayun.module_common.demo;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The demo screen's subtitle, read from the extra "subtitle" it was started with.
 */
public final class DemoSubtitleFactory implements Factory<String> {

    private final Provider<DemoActivity> activityProvider;

    private DemoSubtitleFactory(Provider<DemoActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public String get() {
        // getStringExtra returns null when the extra is missing, and that null is passed on
        // unchanged as the subtitle.
        return activityProvider.get().getIntent().getStringExtra("subtitle");
    }

    public static DemoSubtitleFactory create(Provider<DemoActivity> activityProvider) {
        return new DemoSubtitleFactory(activityProvider);
    }
}
