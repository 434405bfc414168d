package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter2;

/**
 * The home page's presenter: the server's home page (banners, entries, teachers, books).
 */
public abstract class MainClassPresenter extends BasePresenter2<MainClassView> {
    /**
     * IndexPresenter passes the result to the attached view's showIndex.
     */
    public abstract void loadIndex();
}
