/*
 * A Dagger Android injector for WxCourseDetailActivity, with a nested abstract builder extending
 * AndroidInjector.Builder to create it.
 */
package com.nj.baijiayun.module_course;

import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;

import dagger.android.AndroidInjector;

public interface WxCourseDetailActivitySubcomponent extends AndroidInjector<WxCourseDetailActivity> {
    public abstract class WxCourseDetailActivitySubcomponentBuilder
            extends AndroidInjector.Builder<WxCourseDetailActivity> {
    }
}
