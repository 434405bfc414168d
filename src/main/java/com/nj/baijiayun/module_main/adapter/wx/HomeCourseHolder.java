/*
 * Gives the home course list its own holder type that binds exactly like PublicCourseHolder.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;

import com.nj.baijiayun.module_public.holder.PublicCourseHolder;

/**
 * 课程列表 item holder
 */
public class HomeCourseHolder extends PublicCourseHolder {
    public HomeCourseHolder(ViewGroup parent) {
        super(parent);
    }
}
