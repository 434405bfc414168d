/*
 * Wraps a list of user items, and the getter returns it unchanged, possibly null.
 */
package com.nj.baijiayun.module_main.bean;

import java.util.List;

public class UserItemListBean {

    private List<UserItemBean> userItemList;

    public List<UserItemBean> getUserItemList() {
        return userItemList;
    }
}
