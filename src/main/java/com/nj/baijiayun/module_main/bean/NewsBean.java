/*
 * Read-only news item filled by Gson, where several fields take JSON keys whose names differ from
 * the field names.
 */
package com.nj.baijiayun.module_main.bean;

import com.google.gson.annotations.SerializedName;

public class NewsBean {

    private int id;
    /**
     * Despite the field name, this is filled from created_at.
     */
    @SerializedName("created_at")
    private int updatedAt;
    private String title;
    @SerializedName("description")
    private String abstractX;
    @SerializedName("thumb_img")
    private String cover;
    /**
     * Filled from click_rate, and a missing key leaves 0.
     */
    @SerializedName("click_rate")
    private int browseNumber;

    public String getAbstractX() {
        return abstractX;
    }

    public int getBrowseNumber() {
        return browseNumber;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }
}
