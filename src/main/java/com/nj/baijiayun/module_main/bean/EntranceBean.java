package com.nj.baijiayun.module_main.bean;

import com.nj.baijiayun.module_main.helper.HomeTabHelper;

/**
 * A shortcut at the top of the home page: its icon and title, and the tab or page it opens.
 */
public class EntranceBean {
    private final String title;
    /**
     * A drawable resource id, not an image address.
     */
    private final int icon;
    private final String router;

    public EntranceBean(String title, int icon, String router) {
        this.title = title;
        this.icon = icon;
        this.router = router;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Opens the page the same way banner taps and non-slash mine rows do.
     */
    public void tryJump() {
        HomeTabHelper.openTab(router);
    }
}
