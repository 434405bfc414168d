/*
 * Hosts the fragment that collects the user's details inside the shared fragment activity, titles
 * the page, and returns false from needAutoInject; the fragment from createFragment does the
 * collecting.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;

import com.nj.baijiayun.module_common.base.BaseAppFragmentActivity;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_public.fragment.CollectInfoFragment;

/**
 * The school's page that collects a new user's details after the login (CollectInfoFragment).
 */
public class CollectInfoActivity extends BaseAppFragmentActivity {

    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title is fixed text meaning "complete your information".
        setPageTitle("完善信息");
    }

    @Override
    protected BaseFragment createFragment() {
        return new CollectInfoFragment();
    }
}
