/*
 * Maps Android call-state callbacks onto three engine phone states and forwards each one to the
 * listener given at construction.
 */
package com.baijiayun.bjyrtcengine.Tools;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Turns the phone's call state into the engine's phone states.
 */
public class AppRTCPhoneListener extends android.telephony.PhoneStateListener {

    public enum PHONESTATE {
        PHONE_STATE_HANGUP, PHONE_STATE_RINGING, PHONE_STATE_CONNECT
    }

    public interface PhoneStateListener {
        void onPhoneStateChanged(PHONESTATE state);
    }

    private final PhoneStateListener listener;

    /**
     * The context is not kept; only the listener is stored.
     */
    public AppRTCPhoneListener(Context context, PhoneStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // Idle maps to hang-up, ringing to ringing and off-hook to connected; any other state
        // value is dropped without calling the listener.
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            listener.onPhoneStateChanged(PHONESTATE.PHONE_STATE_HANGUP);
        } else if (state == TelephonyManager.CALL_STATE_RINGING) {
            listener.onPhoneStateChanged(PHONESTATE.PHONE_STATE_RINGING);
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            listener.onPhoneStateChanged(PHONESTATE.PHONE_STATE_CONNECT);
        }
    }
}
