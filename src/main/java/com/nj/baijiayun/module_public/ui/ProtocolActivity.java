/*
 * Shows one agreement by handing the name in the "protocol" extra to the web fragment that loads
 * it, under a fixed title.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;

import com.nj.baijiayun.module_common.base.BaseAppFragmentActivity;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_public.fragment.ProtocolWebFragment;

/**
 * An agreement's text (route /public/protocol, extra "protocol": its name).
 */
public class ProtocolActivity extends BaseAppFragmentActivity {

    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setPageTitle("协议");
    }

    @Override
    protected BaseFragment createFragment() {
        // getStringExtra gives null when the extra is absent, so newInstance then receives null.
        return ProtocolWebFragment.newInstance(getIntent().getStringExtra("protocol"));
    }
}
