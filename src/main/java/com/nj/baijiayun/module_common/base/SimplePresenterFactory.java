/*
 * Dagger factory for SimplePresenter. One shared instance serves every create call, and each get
 * builds a new presenter with no dependencies.
 */
package com.nj.baijiayun.module_common.base;

import dagger.internal.Factory;

public final class SimplePresenterFactory implements Factory<SimplePresenter> {

    private static final SimplePresenterFactory INSTANCE = new SimplePresenterFactory();

    @Override
    public SimplePresenter get() {
        return new SimplePresenter();
    }

    public static SimplePresenterFactory create() {
        return INSTANCE;
    }
}
