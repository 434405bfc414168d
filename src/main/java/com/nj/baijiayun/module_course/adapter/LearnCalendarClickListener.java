/*
 * Handles the submit button on a calendar row by finding the row's bean from the holder's position
 * minus header views and opening homework submission for that bean's period id.
 */
package com.nj.baijiayun.module_course.adapter;

import android.view.View;

import com.nj.baijiayun.module_course.bean.wx.CalendarCourseBean;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;

class LearnCalendarClickListener implements View.OnClickListener {

    final RecyclerViewHolder viewHolder;
    final LearnCalendarAdapter adapter;

    LearnCalendarClickListener(LearnCalendarAdapter adapter, RecyclerViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so a recycled holder targets the row it currently
        // shows.
        CalendarCourseBean bean = adapter.getAllItems().get(viewHolder.getAdapterPositionExcludeHeadViewCount());
        JumpHelper.toHomeworkSubmit(bean.getPeriodsId());
    }
}
