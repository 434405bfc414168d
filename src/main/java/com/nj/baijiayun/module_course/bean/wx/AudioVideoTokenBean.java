package com.nj.baijiayun.module_course.bean.wx;

/**
 * Data of AudioVideoTokenResponse (no caller reads it).
 */
public class AudioVideoTokenBean {
}
