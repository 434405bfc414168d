/*
 * A RecyclerView laid out as a seven-column grid that shows the calendar adapter and keeps one
 * selected day among the day cells. A click on an enabled, unselected day marks that day selected,
 * clears every other day, and then redraws the whole list.
 */
package com.nj.baijiayun.module_public.widget.simple_calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 类的描述：简单的日历组件
 */
public class SimpleCalendarView extends RecyclerView {
    private SimpleCalendarAdapter adapter;

    public SimpleCalendarView(@NonNull Context context) {
        this(context, null, 0);
    }

    public SimpleCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Seven columns, one per weekday, so each row holds one week.
        setLayoutManager(new GridLayoutManager(getContext(), 7));
        adapter = new SimpleCalendarAdapter(getContext());
        setAdapter(adapter);
        adapter.setOnItemClickListener((holder, position, view, item) -> {
            if (!(item instanceof CalendarDay))
                return;
            CalendarDay bean = (CalendarDay) item;
            if (bean.isDisabled()) {
                return;
            }
            // Clicking the day that is already selected changes nothing and skips the redraw.
            if (bean.isSelected()) {
                return;
            }
            bean.setSelected(true);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof CalendarDay) {
                    // The clicked day was set just above, so it is skipped here and every other
                    // day is cleared. For example, clicking position 10 leaves only item 10
                    // selected.
                    if (i != position) {
                        ((CalendarDay) adapter.getItem(i)).setSelected(false);
                    }
                }
            }
            // A full refresh is used because any number of cells may have changed state.
            adapter.notifyDataSetChanged();
        });
    }

}
