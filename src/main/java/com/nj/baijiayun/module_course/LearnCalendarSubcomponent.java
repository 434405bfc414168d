/*
 * A Dagger Android injector for LearnCalendarNewActivty, with a nested abstract builder extending
 * AndroidInjector.Builder to create it.
 */
package com.nj.baijiayun.module_course;

import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarNewActivty;

import dagger.android.AndroidInjector;

public interface LearnCalendarSubcomponent extends AndroidInjector<LearnCalendarNewActivty> {
    public abstract class LearnCalendarSubcomponentBuilder
            extends AndroidInjector.Builder<LearnCalendarNewActivty> {
    }
}
