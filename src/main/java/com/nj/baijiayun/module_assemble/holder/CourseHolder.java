package com.nj.baijiayun.module_assemble.holder;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_assemble.R;
import com.nj.baijiayun.module_assemble.bean.AssembleBean;

/**
 * A course's group-buy offer: the book row without an author; a tap opens the course.
 */
public class CourseHolder extends BookHolder {

    public CourseHolder(ViewGroup parent) {
        super(parent);
        // The author line of the shared book layout is hidden once; bindData still fills it.
        getView(R.id.tv_author).setVisibility(View.GONE);
    }

    @Override
    protected void open(AssembleBean item) {
        // Opens the course page through the router by path, passing the offer's id as courseId.
        ARouter.getInstance().build("/course/detail").withInt("courseId", item.getId()).navigation();
    }
}
