/*
 * Holds the text for one weekday header cell in the calendar grid.
 */
package com.nj.baijiayun.module_public.widget.simple_calendar;

public class WeekItem {
    private String title;

    public String getTitle() {
        return title;
    }
}
