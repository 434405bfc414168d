/*
 * Shows the group-buy list as a full screen. The fragment base puts a BaseAssembleFragment in its
 * container, and this screen only sets the title bar text.
 */
package com.nj.baijiayun.module_assemble.ui;

import android.os.Bundle;

import com.nj.baijiayun.module_assemble.R;
import com.nj.baijiayun.module_common.base.BaseAppFragmentActivity;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.base.DefaultPresenter;

/**
 * The group-buy list as a screen of its own (route /assemble/assemble_list); it needs no injection.
 */
public class AssembleListActivity extends BaseAppFragmentActivity<DefaultPresenter> {

    /**
     * Returning false skips AndroidInjection in BaseActivity.onCreate, so mPresenter stays null
     * and nothing is attached.
     */
    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar already exists here, since BaseAppActivity made it in setContentView before
        // initView ran.
        super.initView(savedInstanceState);
        setPageTitle(R.string.assemble_activity_assemble_list);
    }

    @Override
    protected BaseFragment createFragment() {
        return new BaseAssembleFragment();
    }
}
