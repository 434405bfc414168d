package com.nj.baijiayun;

import com.nj.baijiayun.module_main.ui.PersonFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for PersonFragment, created through its Builder.
 */
public interface MainMineFragmentSubcomponent extends AndroidInjector<PersonFragment> {
    /**
     * Dagger generates this builder; it is seeded with the PersonFragment it then injects.
     */
    abstract class Builder extends AndroidInjector.Builder<PersonFragment> {
    }
}
