package com.nj.baijiayun.module_public;

import com.nj.baijiayun.imageloader.loader.ImageLoaders;
import com.nj.baijiayun.refresh.smartrv.RefreshConfig;

import dagger.android.DaggerApplication;

/**
 * The app's Application base: a dagger-android DaggerApplication that keeps the running instance for
 * the screens and helpers that reach it through getInstance().
 */
public abstract class BaseApp extends DaggerApplication {

    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // This is set before super.onCreate, so code run during DaggerApplication's onCreate
        // already finds the instance. Before onCreate, getInstance returns null.
        instance = this;
        super.onCreate();
        ImageLoaders.initDefault(this);
        RefreshConfig.configure(new RefreshInitializer(this));
    }
}
