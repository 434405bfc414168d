/*
 * Callbacks that report whether the playback quiz and answer-card features are on.
 */
package com.baijiayun.playback.context;

public interface OnLiveRoomListener {

    /**
     * 开启题库
     */
    boolean enablePlaybackQuizAndAnswer();

    /**
     * 回放答题卡是否开启
     */
    boolean enablePlaybackQuestionAnswer();
}
