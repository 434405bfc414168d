/*
 * A Dagger Android injector for CourseSearchActivity, with a nested abstract builder extending
 * AndroidInjector.Builder to create it.
 */
package com.nj.baijiayun.module_course;

import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity;

import dagger.android.AndroidInjector;

public interface CourseSearchActivitySubcomponent extends AndroidInjector<CourseSearchActivity> {
    public abstract class CourseSearchActivitySubcomponentBuilder
            extends AndroidInjector.Builder<CourseSearchActivity> {
    }
}
