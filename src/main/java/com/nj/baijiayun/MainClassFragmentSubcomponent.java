package com.nj.baijiayun;

import com.nj.baijiayun.module_main.fragment.ListFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for ListFragment, created through its Builder.
 */
public interface MainClassFragmentSubcomponent extends AndroidInjector<ListFragment> {
    abstract class Builder extends AndroidInjector.Builder<ListFragment> {
    }
}
