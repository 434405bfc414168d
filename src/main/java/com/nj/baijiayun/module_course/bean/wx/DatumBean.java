package com.nj.baijiayun.module_course.bean.wx;

import com.google.gson.annotations.SerializedName;

/**
 * A course material (datum) in an outline.
 */
public class DatumBean {
    private int id;
    private String title;
    @SerializedName("file_type")
    private String fileType;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFileType() {
        return fileType;
    }
}
