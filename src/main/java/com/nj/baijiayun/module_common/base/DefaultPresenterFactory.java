package com.nj.baijiayun.module_common.base;

import g.a.c_2;

/**
 * Both get and createInstance build a new presenter on every call; no method returns INSTANCE.
 */
public final class DefaultPresenterFactory implements c_2<DefaultPresenter>{

    private static final DefaultPresenterFactory INSTANCE = new DefaultPresenterFactory();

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
