/*
 * Hosts one list of the learner's courses. The "hidden" extra sets the title and, like every other
 * extra, is handed to MyCourseFragment as its arguments.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import android.os.Bundle;

import com.nj.baijiayun.module_common.base.BaseAppFragmentActivity;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.base.DefaultPresenter;
import com.nj.baijiayun.module_common.util.FragmentHelper;
import com.nj.baijiayun.module_course.R;

/**
 * The learner's courses: the open ones, or with extra "hidden" the hidden ones.
 */
public class MyCourseActivity extends BaseAppFragmentActivity<DefaultPresenter> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // "hidden" defaults to false, so an intent without it shows the open courses' title.
        setPageTitle(getIntent().getBooleanExtra("hidden", false) ? R.string.course_my_hide_course_title : R.string.course_my_course_title);
    }

    @Override
    protected BaseFragment createFragment() {
        // All the extras are passed on, so "type" and "hidden" reach the fragment. When there are
        // no extras, the fragment gets no arguments and falls back to its defaults.
        return FragmentHelper.newInstance(getIntent().getExtras(), MyCourseFragment.class);
    }
}
