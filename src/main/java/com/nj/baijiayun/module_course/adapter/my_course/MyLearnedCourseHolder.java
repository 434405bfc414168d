/*
 * Binds one learned-course row and opens the study page when the row is tapped, passing the course
 * id and type as the extras courseId and courseType.
 */
package com.nj.baijiayun.module_course.adapter.my_course;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nj.baijiayun.imageloader.loader.ImageLoaders;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.MyCourseBean;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A course in the learner's list: cover, title and sections studied; a tap opens its study page.
 */
public class MyLearnedCourseHolder extends BaseViewHolder<MyCourseBean> {

    public MyLearnedCourseHolder(ViewGroup parent) {
        super(parent);
        // The listener is set once here and reads getClickModel() when tapped, rather than holding
        // a bean captured in the constructor.
        getConvertView().setOnClickListener(v -> getContext().startActivity(
                new Intent(getContext(), MyLearnedCourseDetailActivity.class)
                        .putExtra("courseId", getClickModel().getId())
                        .putExtra("courseType", getClickModel().getCourseType())));
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_my_course;
    }

    @Override
    public void bindData(MyCourseBean item, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_title, item.getTitle());
        setText(R.id.tv_learned, getContext().getString(R.string.course_format_learned, item.getStudyNum(), item.getTotalNum()));
        ProgressBar progress = getView(R.id.pg_learned);
        // A total of 0 would make the bar's max 0, so it is raised to 1. Example: 3 of 10 studied
        // fills 30% of the bar; 0 of 0 gives max 1 and progress 0, an empty bar.
        progress.setMax(Math.max(item.getTotalNum(), 1));
        progress.setProgress(item.getStudyNum());
        ImageLoaders.newBuilder(getContext()).setUrl(item.getCover()).into(getView(R.id.iv_cover));
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
