package com.nj.baijiayun.module_common.mvp;

/**
 * Screen contract of the app's presenters: the loading, toast and login calls of lib_push's
 * BaseView, plus the page states of the screen's status view.
 */
public interface BaseView extends com.baijiayun.lib_push.BaseView {

    /**
     * The status view's states are loading, content, no data and load error.
     */
    void showLoadView();

    void showContentView();

    void showNoDataView();

    void showErrorDataView();
}
