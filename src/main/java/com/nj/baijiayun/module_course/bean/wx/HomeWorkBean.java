package com.nj.baijiayun.module_course.bean.wx;

/**
 * The homework of a calendar lesson; a lesson without one has none.
 */
public class HomeWorkBean {
    /**
     * Filled by Gson from the homework's id; 0 when absent.
     */
    private int id;
}
