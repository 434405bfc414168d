package com.nj.baijiayun.module_common.demo;

import com.nj.baijiayun.module_common.base.BaseAppFragmentActivity;
import com.nj.baijiayun.module_common.base.BaseFragment;

/**
 * Demo screen of the base classes: the title bar shows the injected presenter's title and
 * subtitle, the page is a DemoFragment.
 */
public class DemoActivity extends BaseAppFragmentActivity<DemoPresenter> {

    /**
     * Called by DemoPresenter on attach. The toolbar already exists because setContentView runs
     * before the presenter is attached.
     */
    void showTitles(String title, String subtitle) {
        setPageTitle(title);
        getToolBar().setSubtitle(subtitle);
    }

    @Override
    protected BaseFragment createFragment() {
        return new DemoFragment();
    }
}
