/*
 * Row holder for a course material on the study page; it shows the material's title in the layout
 * shared with the outline's DatumHolder.
 */
package com.nj.baijiayun.module_course.adapter.my_course;

import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.DatumBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A course material on the study page.
 */
public class MyLearnedDatumHolder extends BaseViewHolder<DatumBean> {

    public MyLearnedDatumHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_datum;
    }

    @Override
    public void bindData(DatumBean item, int position, BaseRecyclerAdapter adapter) {
        // Only the title is bound, so any other view in the shared layout keeps its inflated
        // state.
        setText(R.id.tv_datum_name, item.getTitle());
    }
}
