/*
 * Gson fills the title and content from share_title and share_content; either stays null when the
 * server leaves its key out.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The texts the share dialog uses.
 */
public class PublicShareAvaiableBean {
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_content")
    private String shareContent;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }
}
