/*
 * Holds one day cell of the calendar grid: its day number plus selected, disabled and today flags,
 * which the adapter reads to choose the cell's look.
 */
package com.nj.baijiayun.module_public.widget.simple_calendar;

public class CalendarDay {
    private int day;
    private boolean selected;//是否被选中了
    private boolean disabled;//该日期是否不可被选择
    private boolean today;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isToday() {
        return today;
    }

    public int getDay() {
        return day;
    }
}
