/*
 * A Dagger Android injector for MyLearnedCourseDetailActivity, with a nested abstract builder
 * extending AndroidInjector.Builder to create it.
 */
package com.nj.baijiayun.module_course;

import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;

import dagger.android.AndroidInjector;

public interface MyLearnedCourseDetailSubcomponent extends AndroidInjector<MyLearnedCourseDetailActivity> {
    public abstract class MyLearnedCourseDetailSubcomponentBuilder
            extends AndroidInjector.Builder<MyLearnedCourseDetailActivity> {
    }
}
