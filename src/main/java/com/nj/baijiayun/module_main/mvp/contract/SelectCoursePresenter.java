/*
 * Abstract presenter for SelectCourseView; its single entry point is loadData.
 */
package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.base.BasePresenter2;

public abstract class SelectCoursePresenter extends BasePresenter2<SelectCourseView> {
    public abstract void loadData();
}
