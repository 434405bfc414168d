/*
 * One school setting: whether single-item sharing is open.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

public class PublicOtherSettingBean {
    @SerializedName("is_open_single_share")
    private int openSingleShare;

    /**
     * Only 1 means open; a missing key leaves 0, so sharing reads as off.
     */
    public boolean isOpenSingleShare() {
        return openSingleShare == 1;
    }
}
