/*
 * Row holder for the study page's chapter headings; it shows the chapter title in the same layout
 * that the outline's ChapterHolder uses.
 */
package com.nj.baijiayun.module_course.adapter.my_course;

import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A chapter heading on the study page.
 */
public class MyLearnedCourseChapterHolder extends BaseViewHolder<ChapterBean> {

    public MyLearnedCourseChapterHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_chapter;
    }

    @Override
    public void bindData(ChapterBean item, int position, BaseRecyclerAdapter adapter) {
        // Only the title is bound, so any other view in the shared layout keeps its inflated
        // state.
        setText(R.id.tv_chapter_name, item.getTitle());
    }
}
