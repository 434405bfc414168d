// Stand-in for haibin's CalendarView (not served): a day of the calendar with its scheme.
package com.haibin.calendarview;

import java.util.Locale;

/**
 * Stand-in for the calendar library's day (the library is not served): year, month (1-12), day and a
 * scheme mark; toString() is the yyyyMMdd key that CalendarView.setSchemeDate looks days up by.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
