/*
 * Abstract presenter of the mine tab, bound to a MainView, with its loads and logout.
 */
package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter2;

public abstract class AbstractMainPresenter extends BasePresenter2<MainView> {
    public abstract void loadUserCenter();

    public abstract void logout();

    public abstract void loadSign();

    public abstract void loadMessageCount();

    public abstract void loadUserItems();
}
