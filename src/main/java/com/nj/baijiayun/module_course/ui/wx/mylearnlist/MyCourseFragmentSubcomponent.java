/*
 * Dagger Android injector for MyCourseFragment, created through its nested Builder.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import dagger.android.AndroidInjector;

public interface MyCourseFragmentSubcomponent extends AndroidInjector<MyCourseFragment> {
    abstract class Builder extends AndroidInjector.Builder<MyCourseFragment> {
    }
}
