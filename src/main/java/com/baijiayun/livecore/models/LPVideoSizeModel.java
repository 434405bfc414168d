/*
 * A user's video width and height, tagged with an int session type.
 */
package com.baijiayun.livecore.models;

/** The size of a user's video (of stream sessionType). */
public class LPVideoSizeModel extends LPDataModel {
    public String userId;
    public int width;
    public int height;
    public int sessionType;

    /**
     * Defaults sessionType to 0, so new LPVideoSizeModel(id, 640, 360) matches the four-argument
     * call with 0.
     */
    public LPVideoSizeModel(String userId, int width, int height) {
        this(userId, width, height, 0);
    }

    public LPVideoSizeModel(String userId, int width, int height, int sessionType) {
        this.userId = userId;
        this.width = width;
        this.height = height;
        this.sessionType = sessionType;
    }
}
