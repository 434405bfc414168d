/*
 * Its Builder inherits seedInstance and build from AndroidInjector.Builder, so the fragment is
 * handed in first and the injector is built after.
 */
package com.nj.baijiayun.module_public.feature.di;

import com.nj.baijiayun.module_public.fragment.ForgetPasswordFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for ForgetPasswordFragment, created through its Builder.
 */
public interface ForgetPasswordFragmentSubcomponent extends AndroidInjector<ForgetPasswordFragment> {
    abstract class Builder extends AndroidInjector.Builder<ForgetPasswordFragment> {
    }
}
