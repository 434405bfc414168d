/*
 * Singleton Dagger factory for DefaultDataSource; it holds no state.
 */
package com.nj.baijiayun.module_common.base;

import dagger.internal.Factory;

public final class DefaultDataSourceFactory implements Factory<DefaultDataSource>{

    private static final DefaultDataSourceFactory INSTANCE = new DefaultDataSourceFactory();

    /**
     * Builds a new DefaultDataSource on every call, so nothing is cached or shared between
     * callers.
     */
    @Override
    public DefaultDataSource get(){
        return newDataSource();
    }

    public static DefaultDataSourceFactory getInstance(){
        return INSTANCE;
    }

    public static DefaultDataSource newDataSource(){
        return new DefaultDataSource();
    }
}
