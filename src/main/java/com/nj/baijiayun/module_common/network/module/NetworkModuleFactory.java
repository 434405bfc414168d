/*
 * A Dagger factory for the Retrofit client held by HttpManager; create always returns the one
 * shared instance.
 */
package com.nj.baijiayun.module_common.network.module;

import com.nj.baijiayun.lib_http.manager.HttpManager;

import dagger.internal.Factory;
import retrofit2.Retrofit;

/**
 * Provides the app's Retrofit to the screens' API services.
 */
public final class NetworkModuleFactory implements Factory<Retrofit> {

    private static final NetworkModuleFactory INSTANCE = new NetworkModuleFactory();

    @Override
    public Retrofit get() {
        // Nothing is cached here: each call returns whatever client HttpManager holds at that
        // moment.
        return HttpManager.getInstance().getClient();
    }

    public static NetworkModuleFactory create() {
        return INSTANCE;
    }
}
