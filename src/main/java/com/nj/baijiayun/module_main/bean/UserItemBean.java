package com.nj.baijiayun.module_main.bean;

/**
 * One row of the mine page; router names the page it opens ("distribution" first asks whether the
 * user still has to apply).
 */
public class UserItemBean {
    private String title;
    /**
     * A value starting with "/" is an ARouter path. Otherwise it is a tab name or "distribution".
     */
    private String router;

    public String getTitle() {
        return title;
    }

    public String getRouter() {
        return router;
    }
}
