/*
 * Lists the player states reported for statistics: play, pause, buffering.
 */
package com.baijiayun.videoplayer.statistics;

public enum BJYPlayerStatisticsEvent {
    PlayerEventPlay,
    PlayerEventPause,
    PlayerEventBuffering
}
