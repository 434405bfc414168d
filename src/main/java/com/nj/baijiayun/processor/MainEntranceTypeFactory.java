/*
 * Maps EntranceBean items to HomeTopEntranceHolder for a multi-type list; BaseTypeFactory puts
 * this one entry in on its first lookup, when holderMap is still empty.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_main.bean.EntranceBean;
import com.nj.baijiayun.module_main.adapter.wx.HomeTopEntranceHolder;
import com.nj.baijiayun.refresh.recycleview.BaseTypeFactory;

public final class MainEntranceTypeFactory extends BaseTypeFactory {
    @Override
    public void registerHolders() {
        holderMap.put(EntranceBean.class, HomeTopEntranceHolder.class);
    }

    @Override
    public int getHolderCount() {
        return 1;
    }
}
