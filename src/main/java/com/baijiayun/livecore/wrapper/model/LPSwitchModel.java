package com.baijiayun.livecore.wrapper.model;

/** Which down-link server a user's stream is played from, by link type (-1: none chosen). */
public class LPSwitchModel {
    /**
     * Both indexes start at 0, not -1, until set.
     */
    public int tcpIndex;
    public int udpIndex;
}
