/*
 * Pairs a progress value with the fid it belongs to.
 */
package com.baijiayun.livecore.models;

public class LPDocTranslateProgressModel extends LPDataModel {
    public int progress;
    public String fid;
}
