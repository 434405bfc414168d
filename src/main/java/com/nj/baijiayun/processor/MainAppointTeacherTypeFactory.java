/*
 * Registers a single holder, AppointTeacherHolder, for PublicTeacherBean items, so the appoint
 * teacher adapter shows each teacher bean with it.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_main.adapter.wx.AppointTeacherHolder;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.refresh.recycleview.BaseTypeFactory;

public final class MainAppointTeacherTypeFactory extends BaseTypeFactory {
    @Override
    public void registerHolders() {
        holderMap.put(PublicTeacherBean.class, AppointTeacherHolder.class);

    }

    @Override
    public int getHolderCount() {
        return 1;
    }

}
