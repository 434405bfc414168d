package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_common.mvp.BaseView2;
import com.nj.baijiayun.module_course.bean.wx.CalendarCourseBean;

import java.util.List;

public interface LearnCalendarView extends BaseView2 {

    /**
     * The argument is a list of strings, whatever its name says.
     */
    void setCalendarData(List<String> map);

    void setCurrentSelectCourse(List<CalendarCourseBean> courses);
}
