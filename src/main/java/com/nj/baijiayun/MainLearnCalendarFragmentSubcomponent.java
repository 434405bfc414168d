package com.nj.baijiayun;

import com.nj.baijiayun.module_main.fragment.LearnCalendarFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for LearnCalendarFragment, created through its Builder.
 */
public interface MainLearnCalendarFragmentSubcomponent extends AndroidInjector<LearnCalendarFragment> {
    /**
     * Dagger generates this builder; it is seeded with the LearnCalendarFragment it then injects.
     */
    abstract class Builder extends AndroidInjector.Builder<LearnCalendarFragment> {
    }
}
