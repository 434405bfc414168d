/*
 * Binds calendar grid items to cell layouts: the type factory from createTypeFactory sends week
 * title items to WeekViewHolder and day items to DayViewHolder. Each day cell shows its number, a
 * today label, and a background and text color chosen from the day's flags.
 */
package com.nj.baijiayun.module_public.widget.simple_calendar;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;
import com.nj.baijiayun.refresh.recycleview.TypeFactory;

public class SimpleCalendarAdapter extends BaseMultipleTypeRvAdapter {

    public SimpleCalendarAdapter(Context context) {
        super(context);
    }

    @Override
    public TypeFactory createTypeFactory() {
        // A new factory is made on each call and bound to this adapter, so it can create the inner
        // holder classes.
        return new CalendarTypeFactory(this);
    }

    class DayViewHolder extends BaseViewHolder<CalendarDay> {

        DayViewHolder(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public void bindData(CalendarDay bean, int position, BaseRecyclerAdapter adapter) {
            setText(R.id.tv_day, String.valueOf(bean.getDay()));
            // The today label is hidden and its text cleared when the day is not today, so a
            // recycled holder does not keep a label from an earlier bind.
            if (bean.isToday()) {
                setVisible(R.id.tv_today, true);
                setText(R.id.tv_today, getContext().getString(R.string.public_today));
            } else {
                setVisible(R.id.tv_today, false);
                setText(R.id.tv_today, "");
            }
            // Colors follow a fixed priority: disabled beats selected, selected beats today, and
            // today beats normal. For example, a day that is both selected and today gets the
            // selected background, and only the small today label shows that it is today.
            if (bean.isDisabled()) {
                // The disabled and normal branches both pass 0 for the background, which clears
                // any highlight a recycled cell still carries.
                setBackgroundRes(R.id.tv_day, 0);
                setTextColor(R.id.tv_day, ContextCompat.getColor(getContext(), R.color.public_calendar_un_enable));
            } else if (bean.isSelected()) {
                setBackgroundRes(R.id.tv_day, R.drawable.public_bg_calendar_selected);
                setTextColor(R.id.tv_day, ContextCompat.getColor(getContext(), R.color.public_calendar_select_text));
            } else if (bean.isToday()) {
                setBackgroundRes(R.id.tv_day, R.drawable.public_bg_calendar_today);
                setTextColor(R.id.tv_day, ContextCompat.getColor(getContext(), R.color.public_calendar_today_text));
            } else {
                setBackgroundRes(R.id.tv_day, 0);
                setTextColor(R.id.tv_day, ContextCompat.getColor(getContext(), R.color.public_calendar_normal_text));
            }
        }

        @Override
        public int bindLayout() {
            return R.layout.public_item_day_of_month;
        }
    }

    /**
     * Binds only the title text of a weekday header cell.
     */
    class WeekViewHolder extends BaseViewHolder<WeekItem> {

        WeekViewHolder(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public void bindData(WeekItem bean, int position, BaseRecyclerAdapter adapter) {
            setText(R.id.tv_title, bean.getTitle());
        }

        @Override
        public int bindLayout() {
            return R.layout.public_item_week;
        }
    }

}
