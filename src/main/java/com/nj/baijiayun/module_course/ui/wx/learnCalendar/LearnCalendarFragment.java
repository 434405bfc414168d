/*
 * Shows the learn calendar inside any fragment host: a month view with lesson days marked and the
 * chosen day's lessons below. initView makes sure the calendar views exist, even when a subclass
 * supplies a layout without them, and then binds the calendar, date label and list. Listeners send
 * day picks to a listener object and month swipes to the presenter. The presenter answers through
 * setCalendarData and setCurrentSelectCourse. The static schemes method turns the server's day
 * strings into the marks the calendar view takes, and the activity version reuses it.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.adapter.LearnCalendarAdapter;
import com.nj.baijiayun.module_course.bean.wx.CalendarCourseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The learn calendar: a month with the days that have lessons marked, and the chosen day's lessons
 * below. A page with a layout of its own (the main tab's) gets the calendar in its fl_content, or
 * under its own views.
 */
public class LearnCalendarFragment extends BaseFragment<LearnCalendarPresenter> implements LearnCalendarView {
    CalendarView calendarView;
    TextView dateLabel;
    private LearnCalendarAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_learn_calendar;
    }

    @Override
    protected void initView(View view) {
        // A subclass whose layout has no calendarView gets the calendar layout inflated into it,
        // so the lookups below still find their views.
        if (view.findViewById(R.id.calendarView) == null) {
            // fl_content is the preferred host, and without it the calendar goes under the
            // fragment's root view.
            ViewGroup host = view.findViewById(R.id.fl_content);
            // With attachToRoot true, inflate returns the host, not the new child, so the lookups
            // below search the host, which now holds the calendar.
            view = LayoutInflater.from(getContext()).inflate(R.layout.course_fragment_learn_calendar, host != null ? host : (ViewGroup) view, true);
        }
        calendarView = view.findViewById(R.id.calendarView);
        dateLabel = view.findViewById(R.id.tv_calendar_date);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LearnCalendarAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void registerListener() {
        // Day taps go to a listener object that holds this fragment.
        calendarView.setOnCalendarSelectListener(new LearnCalendarFragmentDateListener(this));
        // A month swipe reloads only the marks for the month now shown.
        calendarView.setOnMonthChangeListener((year, month) -> mPresenter.loadMonthCourses(year, month));
    }

    @Override
    public void initData() {
        // Loads the current day's month marks and its lessons as two separate requests.
        mPresenter.selectDate(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
    }

    @Override
    public void setCalendarData(List<String> dates) {
        // Replaces the calendar's marks with the days in the reply.
        calendarView.setSchemeDate(schemes(dates));
    }

    /**
     * The calendar marks of the days (yyyy-MM-dd) that have lessons.
     */
    static Map<String, Calendar> schemes(List<String> dates) {
        // Each key is the Calendar's own toString, so a day listed twice keeps one entry. An empty
        // list gives an empty map, which clears all marks.
        Map<String, Calendar> schemes = new HashMap<>();
        for (String date : dates) {
            // Splits on "-" and parses each part as a number, so "03" becomes 3. A string with
            // fewer than three parts throws ArrayIndexOutOfBoundsException, and a part that is not
            // a number throws NumberFormatException.
            String[] parts = date.split("-");
            Calendar day = new Calendar();
            day.setYear(Integer.parseInt(parts[0]));
            day.setMonth(Integer.parseInt(parts[1]));
            day.setDay(Integer.parseInt(parts[2]));
            schemes.put(day.toString(), day);
        }
        return schemes;
    }

    @Override
    public void setCurrentSelectCourse(List<CalendarCourseBean> courses) {
        // Passes the day's lessons to the adapter with true, just as the activity does.
        adapter.addAll(courses, true);
    }
}
