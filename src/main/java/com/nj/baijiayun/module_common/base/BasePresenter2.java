package com.nj.baijiayun.module_common.base;

/**
 * @描述: 基础presenter
 */

public abstract class BasePresenter2<V> extends com.nj.baijiayun.module_common.presenter.BasePresenter<V> {

}
