package com.baijiayun.livecore.listener;

/** Hears the countdown of a request to speak. */
public interface OnSpeakApplyCountDownListener {

    void onTimeCountDown(int time, int totalTime);

    void onTimeOut();
}
