/*
 * View contract of the home page: receives the loaded home index to show.
 */
package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BaseView2;
import com.nj.baijiayun.module_main.bean.HomeIndexBean;

public interface MainClassView extends BaseView2 {
    void showIndex(HomeIndexBean index);
}
