package com.nj.baijiayun;

import com.nj.baijiayun.module_main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for MainActivity, created through its Builder.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Dagger generates this builder; it is seeded with the MainActivity it then injects.
     */
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
}
