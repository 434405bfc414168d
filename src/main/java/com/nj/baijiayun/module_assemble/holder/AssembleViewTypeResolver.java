package com.nj.baijiayun.module_assemble.holder;

import com.nj.baijiayun.module_assemble.bean.AssembleBean;

/**
 * Picks the holder of a group-buy row: a book's or a course's.
 */
public class AssembleViewTypeResolver {

    /**
     * Anything that is not a book gets the course holder.
     */
    public Class<?> resolve(AssembleBean bean) {
        return bean.isBook() ? BookHolder.class : CourseHolder.class;
    }
}
