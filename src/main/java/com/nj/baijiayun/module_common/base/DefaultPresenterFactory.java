/*
 * Singleton Dagger factory for DefaultPresenter with no state of its own.
 */
package com.nj.baijiayun.module_common.base;

import dagger.internal.Factory;

public final class DefaultPresenterFactory implements Factory<DefaultPresenter>{

    private static final DefaultPresenterFactory INSTANCE = new DefaultPresenterFactory();

    /**
     * get, createInstance and newInstance each return a fresh DefaultPresenter; none of them
     * caches one.
     */
    @Override
    public DefaultPresenter get(){
        return newInstance();
    }

    public static DefaultPresenter createInstance(){
        return newInstance();
    }

    public static DefaultPresenter newInstance(){
        return new DefaultPresenter();
    }
}
