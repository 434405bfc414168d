package com.nj.baijiayun.module_distribution.holder;

import com.nj.baijiayun.module_distribution.bean.DtbCourseBean;

/**
 * Picks the holder of a distribution course row.
 */
public class DistributionViewTypeResolver {

    public Class<?> resolve(DtbCourseBean bean) {
        // Every course row uses the cover holder, whatever the bean holds.
        return DtbCourseWIthCoverHolder.class;
    }
}
