/*
 * Maps UserItemBean items to UserItemHolder for a multi-type list; the one entry is put in on the
 * factory's first lookup, when holderMap is empty.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_main.bean.UserItemBean;
import com.nj.baijiayun.module_main.adapter.holder.UserItemHolder;
import com.nj.baijiayun.refresh.recycleview.BaseTypeFactory;

public final class MainUserTypeFactory extends BaseTypeFactory {
    @Override
    public void registerHolders() {
        holderMap.put(UserItemBean.class, UserItemHolder.class);
    }

    @Override
    public int getHolderCount() {
        return 1;
    }
}
