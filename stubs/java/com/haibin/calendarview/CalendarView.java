// Stand-in for haibin's CalendarView (not served): a month of days, the chosen day and its listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the calendar library's month view (the library is not served): a month title with
 * previous / next arrows over a grid of day cells. A tapped day is selected and reported; days in the
 * scheme map are marked; turning the month reports the new month.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange because it has no date range, unlike the
         * library, which calls it when a day outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int MARKED = Color.rgb(255, 224, 178);
    private static final int SELECTED = Color.rgb(33, 150, 243);

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final TextView title;
    private final LinearLayout grid;
    private int year;
    private int month;
    private Calendar selected;
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The month title and its arrows are drawn by this stub itself, unlike the library's
        // CalendarView, which draws no such header and leaves it to the app.
        LinearLayout header = new LinearLayout(context);
        header.addView(arrow("<", v -> scrollToPre()));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(arrow(">", v -> scrollToNext()));
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        year = getCurYear();
        month = getCurMonth();
        selected = calendar(year, month, getCurDay());
        showMonth();
    }

    private TextView arrow(String text, OnClickListener listener) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(24, 8, 24, 8);
        view.setOnClickListener(listener);
        return view;
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** Marks the days whose yyyyMMdd key is in the map. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        showMonth();
    }

    public void scrollToNext() {
        turn(1);
    }

    public void scrollToPre() {
        turn(-1);
    }

    /**
     * Turning the month here only reports onMonthChange and keeps the old chosen day, unlike the
     * library, which by default also selects a day in the new month and reports it through
     * onCalendarSelect with isClick false.
     */
    private void turn(int step) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1 + step, 1);
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH) + 1;
        showMonth();
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
    }

    private void showMonth() {
        title.setText(year + "年" + month + "月");
        grid.removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            row.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (cell < offset) {
                continue;
            }
            Calendar day = calendar(year, month, cell - offset + 1);
            dayView.setText(String.valueOf(day.getDay()));
            if (day.toString().equals(selected.toString())) {
                dayView.setBackgroundColor(SELECTED);
                dayView.setTextColor(Color.WHITE);
            } else if (schemes.containsKey(day.toString())) {
                dayView.setBackgroundColor(MARKED);
            }
            dayView.setOnClickListener(v -> {
                selected = day;
                showMonth();
                if (selectListener != null) {
                    selectListener.onCalendarSelect(day, true);
                }
            });
        }
    }
}
