/*
 * Row holder for an outline's chapter headings; it shows the chapter title in the same layout as
 * the study page's chapter rows.
 */
package com.nj.baijiayun.module_course.adapter.outline_holder;

import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A chapter heading in a course outline.
 */
public class ChapterHolder extends BaseViewHolder<ChapterBean> {

    public ChapterHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_chapter;
    }

    @Override
    public void bindData(ChapterBean item, int position, BaseRecyclerAdapter adapter) {
        // Only the title is bound; nothing else in the row changes from item to item.
        setText(R.id.tv_chapter_name, item.getTitle());
    }
}
