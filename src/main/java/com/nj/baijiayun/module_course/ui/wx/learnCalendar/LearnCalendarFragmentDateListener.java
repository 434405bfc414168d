/*
 * Reacts to a date chosen in a LearnCalendarFragment's calendar, but only for a logged-in user. It
 * asks the fragment's presenter for that day's courses, then sets the date label to a today
 * caption when the date equals the device's current date, or to a month-and-day text otherwise.
 * With no login the selection does nothing.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.haibin.calendarview.CalendarView;
import com.nj.baijiayun.module_public.helper.DateRangeFormatter;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;

import java.text.MessageFormat;
import java.util.Calendar;

class LearnCalendarFragmentDateListener implements CalendarView.OnCalendarSelectListener {
    final LearnCalendarFragment fragment;

    LearnCalendarFragmentDateListener(LearnCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Courses are only loaded for a logged-in user
        if (!UserInfoHelper.getInstance().isLogin())
            return;
        fragment.getPresenter().loadDayCourses(calendar.getYear(), calendar.getMonth(), calendar.getDay());

        Calendar cal = Calendar.getInstance();
        if (DateRangeFormatter.getYear(cal) == calendar.getYear()
                && DateRangeFormatter.getMonth(cal) == calendar.getMonth()
                && DateRangeFormatter.getDayOfMonth(cal) == calendar.getDay()) {
            fragment.dateLabel.setText("当日课程");
        } else {
            // For example, month 12 and day 5 give the label 12月5号.
            fragment.dateLabel.setText(MessageFormat.format("{0}月{1}号", calendar.getMonth(), calendar.getDay()));
        }
    }

    /**
     * Out-of-range dates are ignored.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }
}
