package com.nj.baijiayun.module_main;

import com.nj.baijiayun.module_main.ui.SelectCourseActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for SelectCourseActivity, created through its Builder.
 */
public interface SelectCourseActivitySubcomponent extends AndroidInjector<SelectCourseActivity> {
    /**
     * Dagger builds the activity's injector through this builder and generates its implementation.
     */
    abstract class Builder extends AndroidInjector.Builder<SelectCourseActivity> {
    }
}
