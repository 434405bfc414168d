package com.nj.baijiayun.module_common.base;

/**
 * Presenter of pages that need nothing beyond the base.
 */
public class SimplePresenter extends BasePresenter2 {
}
