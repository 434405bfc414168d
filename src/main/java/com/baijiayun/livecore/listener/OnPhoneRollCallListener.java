package com.baijiayun.livecore.listener;

/** Hears a roll call: answering it within the time calls the given answer back. */
public interface OnPhoneRollCallListener {

    void onRollCall(long time, RollCall rollCallListener);

    void onRollCallTimeOut();

    /**
     * Handed to onRollCall; calling call() is what answers the roll call.
     */
    interface RollCall {
        void call();
    }
}
