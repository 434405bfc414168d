/*
 * Tells the outline adapter which holder binds each item class: the public course bean and the
 * section, chapter and datum beans each map to their own holder in holderMap.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_course.adapter.outline_holder.ChapterHolder;
import com.nj.baijiayun.module_course.adapter.outline_holder.DatumHolder;
import com.nj.baijiayun.module_course.adapter.outline_holder.SectionHolder;
import com.nj.baijiayun.module_course.adapter.outline_holder.SystemOutLineholder;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.DatumBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.refresh.recycleview.BaseTypeFactory;

public final class CourseOutlineTypeFactory extends BaseTypeFactory {
    @Override
    public void registerHolders() {
        holderMap.put(PublicCourseBean.class, SystemOutLineholder.class);
        holderMap.put(SectionBean.class, SectionHolder.class);
        holderMap.put(ChapterBean.class, ChapterHolder.class);
        holderMap.put(DatumBean.class, DatumHolder.class);

    }

    @Override
    public int getHolderCount() {
        // Returns four, the number of holders put in registerHolders above; update it together
        // with that method.
        return 4;
    }

}
