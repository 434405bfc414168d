package com.nj.baijiayun;

import com.nj.baijiayun.module_main.ui.IndexFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for IndexFragment, created through its Builder.
 */
public interface MainClassFragmentSubcomponent extends AndroidInjector<IndexFragment> {
    /**
     * Dagger generates this builder; it is seeded with the IndexFragment it then injects.
     */
    abstract class Builder extends AndroidInjector.Builder<IndexFragment> {
    }
}
