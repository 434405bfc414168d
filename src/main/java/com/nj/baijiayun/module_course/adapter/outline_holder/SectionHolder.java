/*
 * Row holder for an outline section; it uses the same layout as the study page's section rows but
 * shows only the title.
 */
package com.nj.baijiayun.module_course.adapter.outline_holder;

import android.view.View;
import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A section in a course outline (nothing to download before the course is bought).
 */
public class SectionHolder extends BaseViewHolder<SectionBean> {

    public SectionHolder(ViewGroup parent) {
        super(parent);
        // Hidden once per holder, and bindData never shows it again, so recycled rows keep it
        // hidden.
        getView(R.id.tv_download_status).setVisibility(View.GONE);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_section;
    }

    @Override
    public void bindData(SectionBean item, int position, BaseRecyclerAdapter adapter) {
        // Unlike the study page's holder, this sets no highlight colour and no download label.
        setText(R.id.tv_section_title, item.getPeriodsTitle());
    }
}
