package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The app's configuration from the server: the host of its H5 pages.
 */
public class AppConfigBean {
    @SerializedName("h5_domain")
    private String h5Domain;

    /**
     * Null when the answer has no h5_domain.
     */
    public String getH5Domain() {
        return h5Domain;
    }
}
