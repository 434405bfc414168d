/*
 * Hosts a DistributionListFragment whose type comes from the launching intent's "type" extra,
 * under the distribution title.
 */
package com.nj.baijiayun.module_distribution.ui.list;

import android.content.Intent;
import android.os.Bundle;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.base.BaseAppFragmentActivity;
import com.nj.baijiayun.module_common.util.TypeFragmentHelper;
import com.nj.baijiayun.module_distribution.R;

public class DistributionFliterListActivity extends BaseAppFragmentActivity {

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
        Intent intent = getIntent();
        // Falls back to 0 when there is no intent or no such extra. The fragment later reads the
        // type from its arguments through TypeFragmentHelper.getType and uses it to choose between
        // course and book loading.
        int type = intent != null ? intent.getIntExtra("type", 0) : 0;
        return TypeFragmentHelper.newInstance(type, DistributionListFragment.class);
    }


}
