/*
 * Gives the myLearned adapter one holder rule: each MyCourseBean item is bound by
 * MyLearnedCourseHolder, and getHolderCount reports that single entry.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_course.adapter.my_course.MyLearnedCourseHolder;
import com.nj.baijiayun.module_course.bean.wx.MyCourseBean;
import com.nj.baijiayun.refresh.recycleview.BaseTypeFactory;

public final class MyCourseTypeFactory extends BaseTypeFactory {
    @Override
    public void registerHolders() {
        holderMap.put(MyCourseBean.class, MyLearnedCourseHolder.class);

    }

    @Override
    public int getHolderCount() {
        return 1;
    }

}
