package com.nj.baijiayun;

import com.nj.baijiayun.module_main.fragment.SelectCourseFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for SelectCourseFragment, created through its Builder.
 */
public interface MainHomeFragmentSubcomponent extends AndroidInjector<SelectCourseFragment> {
    /**
     * Dagger generates this builder; it is seeded with the SelectCourseFragment it then injects.
     */
    abstract class Builder extends AndroidInjector.Builder<SelectCourseFragment> {
    }
}
