package com.nj.baijiayun.module_common.demo;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The demo screen's title, read from the extra "title" it was started with.
 */
public final class DemoTitleFactory implements Factory<String> {

    private final Provider<DemoActivity> activityProvider;

    private DemoTitleFactory(Provider<DemoActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public String get() {
        // Null when the starting intent carries no "title" extra. The activity comes from its
        // provider on each call.
        return activityProvider.get().getIntent().getStringExtra("title");
    }

    public static DemoTitleFactory create(Provider<DemoActivity> activityProvider) {
        return new DemoTitleFactory(activityProvider);
    }
}
