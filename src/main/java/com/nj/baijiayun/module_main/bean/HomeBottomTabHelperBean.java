/*
 * Filters a held list of bottom tabs down to the visible ones, capped at five.
 */
package com.nj.baijiayun.module_main.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeBottomTabHelperBean {

    private List<HomeBottomTabBean> list;

    public HomeBottomTabHelperBean(List<HomeBottomTabBean> list) {
        this.list = list;
    }

    /**
     * Keeps the source order, and a null or empty list gives an empty result. For example, seven
     * tabs with six visible yield the first five visible ones, returned as a subList view of the
     * new list.
     */
    public List<HomeBottomTabBean> getShowTabList() {
        List<HomeBottomTabBean> list = new ArrayList<>();
        if (this.list != null && this.list.size() > 0) {
            for (int i = 0; i < this.list.size(); i++) {
                if (this.list.get(i).isVisible()) {
                    list.add(this.list.get(i));
                }
            }
        }
        return list.size() > 5 ? list.subList(0, 5) : list;
    }

    public void setList(List<HomeBottomTabBean> list) {
        this.list = list;
    }
}
