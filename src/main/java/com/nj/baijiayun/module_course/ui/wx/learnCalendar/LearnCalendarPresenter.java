/*
 * Declares the requests a learn calendar presenter serves: courses for a month, courses for a day
 * given either as year, month and day or as milliseconds, and selecting a date.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_common.base.BasePresenter2;

public abstract class LearnCalendarPresenter extends BasePresenter2<LearnCalendarView> {
    public abstract void loadMonthCourses(int year, int month);

    public abstract void loadDayCourses(int year, int month, int day);

    public abstract void loadCoursesByTime(long dayTimeMillis);

    public abstract void selectDate(int year, int month, int day);
}
