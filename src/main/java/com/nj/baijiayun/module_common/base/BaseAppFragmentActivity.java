/*
 * Hosts one fragment in common_fragment_container of the shared layout; subclasses only supply
 * createFragment.
 */
package com.nj.baijiayun.module_common.base;

import android.os.Bundle;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.presenter.BasePresenter;

/**
 * App screen whose page is one fragment, made by createFragment.
 */
public abstract class BaseAppFragmentActivity<P extends BasePresenter> extends BaseAppActivity<P> {

    @Override
    protected int bindLayout() {
        return R.layout.common_activity_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // On recreation, the fragment manager restores the old fragment itself. Replacing it here
        // would swap in a fresh fragment and lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.common_fragment_container, createFragment())
                    .commit();
        }
    }

    protected abstract BaseFragment createFragment();
}
