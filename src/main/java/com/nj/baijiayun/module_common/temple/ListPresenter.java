package com.nj.baijiayun.module_common.temple;

/**
 * A list page's presenter that loads pages itself: BasePresenterFragment asks it for the first page
 * once the page is set up, and for the next one when the list is pulled up at its end.
 */
public interface ListPresenter {

    /**
     * showLoading is true for the first load and false for a pull-down refresh.
     */
    void refresh(boolean showLoading);

    void loadMore();
}
