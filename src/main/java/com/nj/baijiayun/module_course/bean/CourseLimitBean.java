/*
 * Holds a server limit flag; only the value 1 counts as limited.
 */
package com.nj.baijiayun.module_course.bean;

public class CourseLimitBean {
    private int limit;

    public boolean isLimit() {
        return limit == 1;
    }
}
