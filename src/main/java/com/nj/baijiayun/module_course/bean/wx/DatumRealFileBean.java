package com.nj.baijiayun.module_course.bean.wx;

/**
 * Data of DatumRealFileResponse (no caller reads it).
 */
public class DatumRealFileBean {
}
