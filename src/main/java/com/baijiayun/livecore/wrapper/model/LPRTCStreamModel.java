package com.baijiayun.livecore.wrapper.model;

import java.util.LinkedList;
import java.util.Queue;

/** A remote WebRTC stream: its state, what its publisher sends, and the actions waiting on it. */
public class LPRTCStreamModel {
    /** Until its publish arrives (handlePublishResult) a stream asked for waits, as one being unsubscribed does. */
    public LPRTCDownStreamStatus status = LPRTCDownStreamStatus.UNSUBSCRIBING;
    /**
     * What the publisher sends, which is kept apart from what plays here (isAudioPlaying,
     * isVideoPlaying).
     */
    public boolean publisherAudioAvailable;
    public boolean publisherVideoAvailable;
    public boolean isAudioPlaying;
    public boolean isVideoPlaying;
    /**
     * First in, first out: waiting actions are done in the order they were asked.
     */
    public Queue<LPRTCUserAction> actionQueue = new LinkedList<>();
}
