package com.baijiayun.livecore.listener;

/** Hears the type of each signal the room server delivers. */
public interface IDebugSignallingListener {
    /**
     * Only the signal's type arrives, never its payload.
     */
    void onDebugSignalling(String messageType);
}
