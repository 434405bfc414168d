/*
 * Sign state and total integral read from JSON.
 */
package com.nj.baijiayun.module_main.bean;

import com.google.gson.annotations.SerializedName;

public class SignBean {
    @SerializedName("total_integral")
    private int totalIntegral;
    @SerializedName("is_sign")
    private int isSign;

    public int getTotalIntegral() {
        return totalIntegral;
    }

    /**
     * True only when is_sign is exactly 1, so 0, any other value or a missing key gives false.
     */
    public boolean isSign() {
        return isSign == 1;
    }
}
