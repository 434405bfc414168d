/*
 * Response envelope for a section list: status code, message and a data object wrapping the
 * sections.
 */
package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @desc 课时列表数据结构
 */
public class SectionListData {
    public int code;
    public String msg;
    public SectionList data;

    public static class SectionList {
        @SerializedName("section_list")
        public SectionItem[] sectionList = null;
    }

}
