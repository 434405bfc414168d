/*
 * Pairs a display name with a count, and can be built empty for Gson or with a starting count.
 */
package com.baijiayun.livecore.models;

/** One user's award count. */
public class LPAwardUserInfo extends LPDataModel {
    public String name;
    public int count;

    public LPAwardUserInfo() {
    }

    public LPAwardUserInfo(int count) {
        this.count = count;
    }
}
