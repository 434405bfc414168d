/*
 * The callbacks a learn calendar presenter uses to pass a list of date strings and the course list
 * for the current selection.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_common.mvp.BaseView2;
import com.nj.baijiayun.module_course.bean.wx.CalendarCourseBean;

import java.util.List;

public interface LearnCalendarView extends BaseView2 {

    void setCalendarData(List<String> dates);

    void setCurrentSelectCourse(List<CalendarCourseBean> courses);
}
