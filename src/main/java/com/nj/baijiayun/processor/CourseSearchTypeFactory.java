/*
 * Registers one holder, SearchRelativeHolder, for plain String items, so every string in the
 * search list is shown by it.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_course.adapter.holder.SearchRelativeHolder;
import com.nj.baijiayun.refresh.recycleview.BaseTypeFactory;

public final class CourseSearchTypeFactory extends BaseTypeFactory {
    @Override
    public void registerHolders() {
        holderMap.put(String.class, SearchRelativeHolder.class);

    }

    @Override
    public int getHolderCount() {
        return 1;
    }

}
