package com.nj.baijiayun.module_main.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One bottom tab of the home screen. type says what it opens: 1 an app page named by router, 2 the
 * web address web_url, 3 the H5 page at h5_path.
 */
public class HomeBottomTabBean {
    private String title;
    private String router;
    /**
     * Only 1 and 2 have checks here. 3 marks the H5 page at h5Path.
     */
    private int type;
    @SerializedName("h5_path")
    private String h5Path;
    @SerializedName("web_url")
    private String webUrl;
    @SerializedName("select_icon")
    private String selectIcon;
    @SerializedName("unselect_icon")
    private String unSelectIcon;
    /**
     * Only 1 counts as visible. A missing key leaves 0, so the tab is hidden.
     */
    @SerializedName("is_show")
    private int isShow;

    public String getTitle() {
        return title;
    }

    public String getRouter() {
        return router;
    }

    public boolean isAppInnerRouter() {
        return type == 1;
    }

    public boolean isWebUrlLink() {
        return type == 2;
    }

    public String getH5Path() {
        return h5Path;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getSelectIcon() {
        return selectIcon;
    }

    public String getUnSelectIcon() {
        return unSelectIcon;
    }

    public boolean isVisible() {
        return isShow == 1;
    }
}
