package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for LearnCalendarFragment, created through its nested Builder.
 */
public interface LearnCalendarFragmentSubcomponent extends AndroidInjector<LearnCalendarFragment> {
    abstract class Builder extends AndroidInjector.Builder<LearnCalendarFragment> {
    }
}
