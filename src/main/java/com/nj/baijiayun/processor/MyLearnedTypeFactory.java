/*
 * Gives the learned-detail adapter its holder rules: the section, chapter and datum beans each
 * bind to a learned-course holder. It uses the same bean classes as CourseOutlineTypeFactory but
 * maps them to different holders, so the same data looks different in the two lists.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_course.adapter.my_course.MyLearnedCourseChapterHolder;
import com.nj.baijiayun.module_course.adapter.my_course.MyLearnedCourseSectionHolder;
import com.nj.baijiayun.module_course.adapter.my_course.MyLearnedDatumHolder;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.DatumBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.refresh.recycleview.BaseTypeFactory;

public final class MyLearnedTypeFactory extends BaseTypeFactory {
    @Override
    public void registerHolders() {
        holderMap.put(SectionBean.class, MyLearnedCourseSectionHolder.class);
        holderMap.put(ChapterBean.class, MyLearnedCourseChapterHolder.class);
        holderMap.put(DatumBean.class, MyLearnedDatumHolder.class);

    }

    @Override
    public int getHolderCount() {
        // Returns three, matching the three entries put in registerHolders.
        return 3;
    }

}
