/*
 * Hosts SelectCourseFragment inside a fragment activity. The course type and recommend id are
 * passed on from the launching intent, and the toolbar shows the course-list title and a search
 * icon.
 */
package com.nj.baijiayun.module_main.ui;

import android.os.Bundle;

import com.nj.baijiayun.module_common.base.BaseAppFragmentActivity;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.base.DefaultPresenter;
import com.nj.baijiayun.module_common.util.FragmentHelper;
import com.nj.baijiayun.module_common.helper.ToolBarHelper;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.fragment.SelectCourseFragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCourseActivity extends BaseAppFragmentActivity<DefaultPresenter> {
    @Override
    protected BaseFragment createFragment() {
        Bundle bundle = new Bundle();
        // A missing extra falls back to 0. With no intent at all, both keys are absent from the
        // bundle rather than set to 0.
        if (getIntent() != null) {
            bundle.putInt("courseType", getIntent().getIntExtra("courseType", 0));
            bundle.putInt("recommendId", getIntent().getIntExtra("recommendId", 0));
        }
        // Set whether or not an intent exists, so the fragment always receives false for this key.
        bundle.putBoolean("needAppBar", false);
        return FragmentHelper.newInstance(bundle, SelectCourseFragment.class);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base setup runs first, and the title and right icon are then applied to the toolbar
        // that getToolBar returns.
        super.initView(savedInstanceState);
        setPageTitle(getString(R.string.main_course_list));
        // search icon navigates to the course search route
        ToolBarHelper.addRightIcon(getToolBar(), R.drawable.public_ic_search, (v) -> ARouter.getInstance().build("/course/search").navigation());
    }

    @Override
    protected void registerListener() {

    }
}
