package com.nj.baijiayun.module_common.demo;

import com.nj.baijiayun.module_common.base.BasePresenter2;

/**
 * Presenter of the demo screen: the title and subtitle the screen was opened with.
 */
public class DemoPresenter extends BasePresenter2<DemoActivity> {

    private final String title;
    private final String subtitle;

    public DemoPresenter(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The base attach runs first, then the titles are pushed to the screen on every attach.
     */
    @Override
    public void attachView(DemoActivity view) {
        super.attachView(view);
        view.showTitles(title, subtitle);
    }
}
