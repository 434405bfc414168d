package com.baijiayun.livecore.models;

/** A picture of a user's video, saved at path. */
public class LPVideoScreenshot extends LPDataModel {
    /**
     * Both fields stay null until their setters are called.
     */
    private String userId;
    private String path;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
