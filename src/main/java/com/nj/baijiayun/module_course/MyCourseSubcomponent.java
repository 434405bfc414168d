/*
 * A Dagger Android injector for MyCourseActivity, with a nested abstract builder extending
 * AndroidInjector.Builder to create it.
 */
package com.nj.baijiayun.module_course;

import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity;

import dagger.android.AndroidInjector;

public interface MyCourseSubcomponent extends AndroidInjector<MyCourseActivity> {
    public abstract class MyCourseSubcomponentBuilder
            extends AndroidInjector.Builder<MyCourseActivity> {
    }
}
