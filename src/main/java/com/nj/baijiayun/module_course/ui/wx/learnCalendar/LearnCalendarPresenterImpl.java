/*
 * Loads the learn calendar's data and passes it to the calendar view. A month is requested by a
 * "yyyy-MM" string, and its reply marks the days. A day is requested by its local midnight in
 * epoch seconds, and its reply fills the lesson list. selectDate runs both requests. Failures show
 * the exception message as a toast.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_course.api.CourseApi;
import com.nj.baijiayun.module_course.bean.response.CalendarCourseResponse;
import com.nj.baijiayun.module_course.bean.response.CalendarResponse;
import com.nj.baijiayun.module_public.api.UserApi;

import java.util.Calendar;
import java.util.Locale;


/**
 * Loads the learn calendar: a month's days with lessons (study/schedule?date=yyyy-MM) and one
 * day's lessons (study/live/{seconds of that day's midnight}).
 */
public class LearnCalendarPresenterImpl extends LearnCalendarPresenter {
    /**
     * Only the course API is stored, and every request goes through it.
     */
    private final CourseApi courseApi;

    public LearnCalendarPresenterImpl(CourseApi courseApi, UserApi userApi) {
        this.courseApi = courseApi;
    }

    @Override
    public void loadMonthCourses(int year, int month) {
        // Locale.US keeps the digits plain ASCII, and %02d pads the month, so month 3 becomes
        // "03".
        submitRequest(courseApi.getCalendarSchedule(String.format(Locale.US, "%d-%02d", year, month)), new BaseCallback<CalendarResponse>() {
            @Override
            public void onSuccess(CalendarResponse response) {
                // The reply's list of day strings goes straight to the view to be marked.
                mView.setCalendarData(response.getData());
            }

            @Override
            public void onFailure(Exception e) {
                // A failed month load only shows a toast, and the existing marks stay.
                mView.showToastMsg(e.getMessage());
            }
        });
    }

    @Override
    public void loadDayCourses(int year, int month, int day) {
        // clear() zeroes the hour, minute, second and millisecond, so the time is local midnight
        // of that day.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // java.util.Calendar counts months from zero while callers pass 1 to 12, so month 3
        // becomes index 2, which is March.
        calendar.set(year, month - 1, day);
        loadCoursesByTime(calendar.getTimeInMillis());
    }

    @Override
    public void loadCoursesByTime(long dayTimeMillis) {
        // Divides milliseconds by 1000 to get the seconds the endpoint takes, and the integer
        // division drops any remainder.
        submitRequest(courseApi.getLiveCalendarCourses(dayTimeMillis / 1000), new BaseCallback<CalendarCourseResponse>() {
            @Override
            public void onSuccess(CalendarCourseResponse response) {
                // The day's lessons go to the view to be shown.
                mView.setCurrentSelectCourse(response.getData());
            }

            @Override
            public void onFailure(Exception e) {
                mView.showToastMsg(e.getMessage());
            }
        });
    }

    @Override
    public void selectDate(int year, int month, int day) {
        // The two requests are sent one after the other, but their replies can arrive in either
        // order because each has its own callback.
        loadMonthCourses(year, month);
        loadDayCourses(year, month, day);
    }
}
