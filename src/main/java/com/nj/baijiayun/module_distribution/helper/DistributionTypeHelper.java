package com.nj.baijiayun.module_distribution.helper;

/**
 * The two kinds of distribution list: 1 courses, 2 books.
 */
public final class DistributionTypeHelper {
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_BOOK = 2;

    private DistributionTypeHelper() {
    }

    /**
     * Only 1 counts as a course. Every other value, not just 2, does not.
     */
    public static boolean isCourse(int type) {
        return type == TYPE_COURSE;
    }
}
