/*
 * Shows a course's service entries as plain rows of name and description in the
 * course_item_service layout. There is no click handling or per-row state.
 */
package com.nj.baijiayun.module_course.adapter;

import android.content.Context;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.bean.PublicCourseServerBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;

public class ServiceAdapter extends BaseRecyclerAdapter<PublicCourseServerBean> {

    public ServiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindViewAndData(RecyclerViewHolder holder, PublicCourseServerBean bean, int position) {
        holder.setText(R.id.tv_title, bean.getName());
        holder.setText(R.id.tv_content, bean.getDescription());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.course_item_service;
    }
}
