package com.baijiayun.livecore.models;

/** A web page opened for the whole room. */
public class LPWebPageInfoModel extends LPDataModel {
    public int status;
    public String url;

    public boolean isOpenStatus() {
        // Only status 1 counts as open; 0 or any other value means closed.
        return status == 1;
    }
}
