/*
 * Renders scheduled course sessions on the learning calendar. Each row shows an optional section
 * title, the course title or one-to-one description, the time range, a bracketed live status
 * colored by whether the session is live, the course type name and a homework area set up through
 * CourseHelper. Each created holder gets a LearnCalendarClickListener on its submit button, which
 * opens homework submission for that row's period.
 */
package com.nj.baijiayun.module_course.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.helper.CourseHelper;
import com.nj.baijiayun.module_course.bean.wx.CalendarCourseBean;
import com.nj.baijiayun.module_public.course.CourseTypes;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;

public class LearnCalendarAdapter extends BaseRecyclerAdapter<CalendarCourseBean> {

    public LearnCalendarAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindViewAndData(RecyclerViewHolder holder, CalendarCourseBean bean, int position) {
        holder.setText(R.id.tv_section_title, bean.getTitle());
        // Hidden when the title is null or empty.
        holder.setVisible(R.id.tv_section_title, bean.getTitle() != null && bean.getTitle().length() > 0);
        int courseType = bean.getCourseType();
        // One-to-one courses show their own description; every other type wraps the title in
        // book-title marks, e.g. 《Math》.
        holder.setText(R.id.tv_course_title, CourseTypes.isOneToOne(courseType)
                ? bean.getOtoDesc()
                : String.format("《%s》", bean.getCourseTitle()));//其他类型课程显示课程名

        holder.setText(R.id.tv_time_range, bean.getLiveTime());
        holder.setText(R.id.tv_live_status, getLiveStatusText(bean));
        // The color follows the boolean isLiveStatus flag, not the numeric status that
        // getLiveStatusText uses.
        int colorRes = bean.isLiveStatus() ? R.color.common_main_color : R.color.public_FF8C8C8C;
        holder.setTextColor(R.id.tv_live_status, ContextCompat.getColor(getContext(), colorRes));
        holder.setText(R.id.tv_course_type, CourseTypes.getCourseTypeName(courseType));

        //作业
        CourseHelper.hideHomeWorkView(bean.getHomework(), holder.getView(R.id.view_home_work_parent));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.course_item_calendar_course;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Attached once per holder; the listener resolves the row at click time.
        holder.getView(R.id.tv_submit).setOnClickListener(new LearnCalendarClickListener(this, holder));
        return holder;
    }

    private String getLiveStatusText(CalendarCourseBean bean) {
        // Maps 0 to not started; 1 to in progress for training camps or live otherwise; 2 to
        // ended; 3 to replay. The result is wrapped in brackets, e.g. status 2 gives "[已结束]". Any
        // other value gives an empty string.
        int status = bean.getLiveStatus();
        String statusText = null;
        if (status == 0) { // 未开始
            statusText = "未开始";
        } else if (status == 1) { // 直播中
            if(CourseTypes.isTrainingCamp(bean.getCourseType())){
                statusText = "进行中";
            }else{
                statusText = "直播中";
            }
        } else if (status == 2) { // 结束
            statusText = "已结束";
        } else if (status == 3) { //回放
            statusText = "回放";
        }
        if (statusText != null) {
            return "[" + statusText + "]";
        } else {
            return "";
        }
    }

}
