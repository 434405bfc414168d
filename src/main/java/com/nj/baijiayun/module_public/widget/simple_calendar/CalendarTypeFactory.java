/*
 * Maps calendar items to view types and holders for the calendar adapter: WeekItem data gets type
 * 1 and a week title holder, and anything else gets type 2 and a day holder.
 */
package com.nj.baijiayun.module_public.widget.simple_calendar;

import android.view.ViewGroup;

import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;
import com.nj.baijiayun.refresh.recycleview.TypeFactory;

// 视图类型：1 为星期标题，2 为日期
class CalendarTypeFactory implements TypeFactory {
    final SimpleCalendarAdapter adapter;

    CalendarTypeFactory(SimpleCalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // The holders are inner classes of the adapter, so they are built through the adapter
            // instance kept in the field.
            return adapter.new DayViewHolder(parent);
        } else if (viewType == 1) {
            return adapter.new WeekViewHolder(parent);
        }
        return null;
    }

    @Override
    public int getItemViewType(Object data) {
        // Anything that is not a WeekItem, null included, falls through to type 2 and is bound as
        // a CalendarDay.
        if (data instanceof WeekItem) {
            return 1;
        }
        return 2;
    }
}
