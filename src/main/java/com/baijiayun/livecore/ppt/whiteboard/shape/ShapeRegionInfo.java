package com.baijiayun.livecore.ppt.whiteboard.shape;

/** The part of the board a page shows; shapes are clipped to it. */
public class ShapeRegionInfo {
    /**
     * Nothing here keeps left below right or top below bottom.
     */
    public float left;
    public float top;
    public float right;
    public float bottom;
}
