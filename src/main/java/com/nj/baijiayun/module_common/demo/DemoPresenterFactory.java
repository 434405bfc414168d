/*
 * Dagger factory that builds a new DemoPresenter on each get. Title and subtitle are read from
 * their providers at that moment, so each presenter carries the extras of the activity being
 * injected.
 */
package com.nj.baijiayun.module_common.demo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DemoPresenterFactory implements Factory<DemoPresenter> {

    private final Provider<String> titleProvider;
    private final Provider<String> subtitleProvider;

    private DemoPresenterFactory(Provider<String> titleProvider, Provider<String> subtitleProvider) {
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
    }

    @Override
    public DemoPresenter get() {
        // The title is read first and the subtitle second, matching the constructor's argument
        // order.
        return new DemoPresenter(titleProvider.get(), subtitleProvider.get());
    }

    public static DemoPresenterFactory create(Provider<String> titleProvider, Provider<String> subtitleProvider) {
        return new DemoPresenterFactory(titleProvider, subtitleProvider);
    }
}
