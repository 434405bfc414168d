/*
 * Model holding only an isCache flag, which Gson reads and writes because it is not transient.
 */
package com.baijiayun.livecore.models;

public class LPBJTimerModel extends LPDataModel {
    public boolean isCache;
}
