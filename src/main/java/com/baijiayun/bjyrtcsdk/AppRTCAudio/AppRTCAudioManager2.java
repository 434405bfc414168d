/*
 * Extends the base audio manager so callers can opt out of the proximity sensor, and changes the
 * microphone mute state only when it differs from the requested one.
 */
package com.baijiayun.bjyrtcsdk.AppRTCAudio;

import android.content.Context;

public class AppRTCAudioManager2 extends AppRTCAudioManager {
	private static final String TAG = "bjyrtc-" + AppRTCAudioManager2.class.getSimpleName();

	public AppRTCAudioManager2(Context context, boolean openProximitySensor) {
		super(context);
		// When the sensor is not wanted, the inherited proximitySensor is stopped and its
		// reference cleared.
		if (!openProximitySensor) {
			proximitySensor.stop();
			proximitySensor = null;
		}
	}

	public void setMicrophoneMute(boolean mute){
		// Returns early when the system already has the requested mute state.
		if (audioManager.isMicrophoneMute() == mute) {
			return;
		}
		audioManager.setMicrophoneMute(mute);
	}
}
