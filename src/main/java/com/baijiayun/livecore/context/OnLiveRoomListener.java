package com.baijiayun.livecore.context;

/** Hears the errors of a room once entered. */
public interface OnLiveRoomListener {
    void onError(LPError error);
}
