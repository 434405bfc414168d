package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import android.os.Bundle;

import com.nj.baijiayun.module_common.base.BaseAppFragmentActivity;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.base.DefaultPresenter;
import com.nj.baijiayun.module_course.R;

public class LearnCalendarNewActivty extends BaseAppFragmentActivity<DefaultPresenter> {
    @Override
    protected void d() {

    }

    @Override
    protected void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        setPageTitle(R.string.course_activity_title_learn_calendar);
    }

    @Override
    protected BaseFragment f() {
        return new LearnCalendarFragment();
    }

    @Override
    protected void b(Bundle arg0) {

    }
}
