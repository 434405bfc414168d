/*
 * Wraps the list of home bottom tabs held in the field tabs.
 */
package com.nj.baijiayun.module_main.bean;

import java.util.List;

public class HomeBottomTabWrapperBean {
    private List<HomeBottomTabBean> tabs;

    public List<HomeBottomTabBean> getTabs() {
        return tabs;
    }
}
