/*
 * Holds a media resolution as an integer width and height, both set by its one constructor.
 */
package com.baijiayun.livecore.models;

public class LPMediaResolutionModel extends LPDataModel {

    /**
     * width : 640
     * height : 360
     */

    public int width;
    public int height;

    public LPMediaResolutionModel(int width, int height) {
        this.height = height;
        this.width = width;
    }
}
