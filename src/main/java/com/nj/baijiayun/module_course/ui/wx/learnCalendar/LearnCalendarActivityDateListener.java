/*
 * Reacts to a date chosen in a LearnCalendarActivity's calendar by asking the activity's presenter
 * to load that day's courses. It then sets the activity's date label to a today caption when the
 * date matches the device's current date, or to a month-and-day text otherwise.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.haibin.calendarview.CalendarView;
import com.nj.baijiayun.module_public.helper.DateRangeFormatter;

import java.text.MessageFormat;
import java.util.Calendar;

class LearnCalendarActivityDateListener implements CalendarView.OnCalendarSelectListener {
    final LearnCalendarActivity activity;

    LearnCalendarActivityDateListener(LearnCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        activity.getPresenter().loadDayCourses(calendar.getYear(), calendar.getMonth(), calendar.getDay());

        Calendar cal = Calendar.getInstance();
        // Year, month and day are compared one by one through DateRangeFormatter against the
        // library calendar's own fields.
        if (DateRangeFormatter.getYear(cal) == calendar.getYear()
                && DateRangeFormatter.getMonth(cal) == calendar.getMonth()
                && DateRangeFormatter.getDayOfMonth(cal) == calendar.getDay()) {
            activity.dateLabel.setText("当日课程");
        } else {
            // MessageFormat fills {0} with the month and {1} with the day, so month 3, day 8 gives
            // 3月8号.
            activity.dateLabel.setText(MessageFormat.format("{0}月{1}号", calendar.getMonth(), calendar.getDay()));
        }
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }
}
