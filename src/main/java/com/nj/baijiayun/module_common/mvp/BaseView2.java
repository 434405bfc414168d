package com.nj.baijiayun.module_common.mvp;

/**
 * View contract of BasePresenter2 screens.
 */
public interface BaseView2 extends BaseView {
}
