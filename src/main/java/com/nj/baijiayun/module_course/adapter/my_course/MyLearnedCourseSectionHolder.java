/*
 * Row holder for a section on the study page. bindData sets the title, colours it blue when the
 * section is checked, and labels the download button by whether the download is complete. The
 * clicks are set up once in the constructor and pass the row's model to the hosting activity.
 */
package com.nj.baijiayun.module_course.adapter.my_course;

import android.graphics.Color;
import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A section on the study page: the one playing is highlighted; a tap plays or opens it, its
 * download button downloads it.
 */
public class MyLearnedCourseSectionHolder extends BaseViewHolder<SectionBean> {

    public MyLearnedCourseSectionHolder(ViewGroup parent) {
        super(parent);
        // Listeners are set once per holder and read getClickModel at tap time, so they follow
        // whatever item is bound when the row is tapped.
        getConvertView().setOnClickListener(v -> page().onSectionClick(getClickModel()));
        setOnClickListener(R.id.tv_download_status, v -> page().onSectionDownloadClick(getClickModel()));
    }

    private MyLearnedCourseDetailActivity page() {
        // The holder's context must be a MyLearnedCourseDetailActivity; any other host fails this
        // cast on the first tap.
        return (MyLearnedCourseDetailActivity) getContext();
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_section;
    }

    @Override
    public void bindData(SectionBean item, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_section_title, item.getPeriodsTitle());
        // The colour is set on every bind, so a recycled row never keeps the previous item's
        // highlight.
        setTextColor(R.id.tv_section_title, item.isChecked() ? Color.rgb(33, 150, 243) : Color.DKGRAY);
        setText(R.id.tv_download_status, getContext().getString(item.isDownloadComplete() ? R.string.course_downloaded : R.string.download_video));
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
