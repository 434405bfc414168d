/*
 * Registers which view holder class renders each of three item bean classes, filling the holderMap
 * inherited from BaseTypeFactory: courses, books and appointment-teacher list wrappers.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_main.adapter.wx.HomeCourseHolder;
import com.nj.baijiayun.module_main.bean.BookBean;
import com.nj.baijiayun.module_main.adapter.wx.HomeBookHolder;
import com.nj.baijiayun.module_main.bean.AppointTeacherListWrapperBean;
import com.nj.baijiayun.module_main.adapter.wx.AppointTeacherListItemHolder;
import com.nj.baijiayun.refresh.recycleview.BaseTypeFactory;

public final class MainDefaultTypeFactory extends BaseTypeFactory {
    @Override
    public void registerHolders() {
        holderMap.put(PublicCourseBean.class, HomeCourseHolder.class);
        holderMap.put(BookBean.class, HomeBookHolder.class);
        holderMap.put(AppointTeacherListWrapperBean.class, AppointTeacherListItemHolder.class);
    }

    @Override
    public int getHolderCount() {
        // Matches the three entries registered above, so adding or removing a mapping means
        // changing this number too.
        return 3;
    }
}
