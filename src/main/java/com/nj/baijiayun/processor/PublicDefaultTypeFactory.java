/*
 * Maps PublicCourseBean items to PublicCourseHolder, the one holder type it declares;
 * BaseTypeFactory calls registerHolders when it first finds holderMap empty.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.holder.PublicCourseHolder;
import com.nj.baijiayun.refresh.recycleview.BaseTypeFactory;

public final class PublicDefaultTypeFactory extends BaseTypeFactory {
    @Override
    public void registerHolders() {
        holderMap.put(PublicCourseBean.class, PublicCourseHolder.class);
    }

    @Override
    public int getHolderCount() {
        return 1;
    }
}
