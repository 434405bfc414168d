/*
 * Shows a month calendar with the days that have lessons marked and, below it, the lessons of the
 * chosen day. The screen builds its presenter by hand in initParams instead of having it injected.
 * A tapped day goes to a listener object, and a month swipe reloads that month's marks. On start
 * the presenter is asked for today's marks and lessons. It answers through setCalendarData, which
 * marks days on the calendar, and setCurrentSelectCourse, which fills the list.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.adapter.LearnCalendarAdapter;
import com.nj.baijiayun.module_course.api.CourseApi;
import com.nj.baijiayun.module_course.bean.wx.CalendarCourseBean;

import java.util.List;

/**
 * The learn calendar as a screen of its own, with its own presenter (the app's calendar screen,
 * LearnCalendarNewActivty, hosts LearnCalendarFragment instead).
 */
public class LearnCalendarActivity extends BaseAppActivity<LearnCalendarPresenter> implements LearnCalendarView {
    private CalendarView calendarView;
    TextView dateLabel;
    private LearnCalendarAdapter adapter;

    @Override
    public boolean needAutoInject() {
        // Returning false keeps this screen out of automatic injection, so mPresenter only gets a
        // value from initParams.
        return false;
    }

    @Override
    protected void initParams() {
        // The course API comes from the shared HTTP client's Retrofit instance, and the user API
        // slot gets null.
        mPresenter = new LearnCalendarPresenterImpl(HttpManager.getInstance().getClient().create(CourseApi.class), null);
    }

    @Override
    protected int bindLayout() {
        return R.layout.course_fragment_learn_calendar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.course_activity_title_learn_calendar);
        calendarView = findViewById(R.id.calendarView);
        dateLabel = findViewById(R.id.tv_calendar_date);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in a field so setCurrentSelectCourse can refill it later.
        adapter = new LearnCalendarAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        // Day picks go through a separate listener class that gets this activity.
        calendarView.setOnCalendarSelectListener(new LearnCalendarActivityDateListener(this));
        // A month swipe reloads only that month's day marks, and the lesson list keeps showing the
        // last chosen day.
        calendarView.setOnMonthChangeListener((year, month) -> mPresenter.loadMonthCourses(year, month));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts from the calendar's current day, and selectDate sends two requests: one for the
        // month's marks, one for that day's lessons.
        mPresenter.selectDate(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
    }

    @Override
    public void setCalendarData(List<String> dates) {
        // Uses the fragment's static conversion, so both hosts mark days in the same way.
        calendarView.setSchemeDate(LearnCalendarFragment.schemes(dates));
    }

    @Override
    public void setCurrentSelectCourse(List<CalendarCourseBean> courses) {
        adapter.addAll(courses, true);
    }
}
