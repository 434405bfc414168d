package com.nj.baijiayun.module_common.base;

import com.nj.baijiayun.module_common.presenter.BasePresenter;

/**
 * Fragment base of the app's own pages, the ones BaseAppFragmentActivity screens host.
 */
public abstract class BaseAppFragment<P extends BasePresenter> extends BaseFragment<P> {
}
