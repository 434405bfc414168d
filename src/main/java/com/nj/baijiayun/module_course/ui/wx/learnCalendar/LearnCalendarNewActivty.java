/*
 * A screen whose content is a new LearnCalendarFragment returned by createFragment. It adds only
 * the page title, with no listeners and no data loading of its own.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import android.os.Bundle;

import com.nj.baijiayun.module_common.base.BaseAppFragmentActivity;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.base.DefaultPresenter;
import com.nj.baijiayun.module_course.R;

public class LearnCalendarNewActivty extends BaseAppFragmentActivity<DefaultPresenter> {
    @Override
    protected void registerListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // super.initView runs before the title is set, so the base setup comes first.
        super.initView(savedInstanceState);
        setPageTitle(R.string.course_activity_title_learn_calendar);
    }

    @Override
    protected BaseFragment createFragment() {
        return new LearnCalendarFragment();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
