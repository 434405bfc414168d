/*
 * Hosts the ChannelListFragment under the distribution title. No listeners or data are set up
 * here, and automatic injection is turned off.
 */
package com.nj.baijiayun.module_distribution.ui.list;

import android.os.Bundle;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.base.BaseAppFragmentActivity;
import com.nj.baijiayun.module_distribution.R;

/**
 * description ：分销课程/书籍列表
 */
public class DistributionListActivity extends BaseAppFragmentActivity {
    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setPageTitle(R.string.distribution_activity_title);
    }

    @Override
    protected void registerListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected BaseAppFragment createFragment() {
        // A new fragment is made on every call to createFragment.
        return new ChannelListFragment();
    }


}
