package com.baijiayun.groupclassui.model;

/**
 * Closes the small blackboard of one layer; shouldSendBroadcast tells the room too.
 */
public class SbbCloseWindowEvent {
    /**
     * Names which layer's small blackboard to close.
     */
    public String layer;
    public boolean shouldSendBroadcast;

    public SbbCloseWindowEvent(String layer, boolean shouldSendBroadcast) {
        this.layer = layer;
        this.shouldSendBroadcast = shouldSendBroadcast;
    }
}
