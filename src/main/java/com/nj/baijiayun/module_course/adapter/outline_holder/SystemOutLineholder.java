/*
 * Renders one course of a system course's outline as a row of the chapter layout. The row shows
 * only the course title; the adapter builds the holder with the parent view and calls bindData for
 * each position.
 */
package com.nj.baijiayun.module_course.adapter.outline_holder;

import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A course of a system course's outline.
 */
public class SystemOutLineholder extends BaseViewHolder<PublicCourseBean> {

    public SystemOutLineholder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_chapter;
    }

    @Override
    public void bindData(PublicCourseBean item, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_chapter_name, item.getTitle());
    }
}
