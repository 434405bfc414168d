package com.nj.baijiayun.module_public.feature.di;

import com.nj.baijiayun.module_public.fragment.LoginByCodeFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for LoginByCodeFragment, created through its Builder.
 */
public interface CodeLoginFragmentSubcomponent extends AndroidInjector<LoginByCodeFragment> {
    /**
     * Dagger fills in this builder; the fragment is the seed instance.
     */
    abstract class Builder extends AndroidInjector.Builder<LoginByCodeFragment> {
    }
}
