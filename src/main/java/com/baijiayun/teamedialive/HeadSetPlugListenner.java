package com.baijiayun.teamedialive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the wired headset: while one is plugged in, the recorder plays the microphone back.
 */
public class HeadSetPlugListenner extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            // state is 1 when plugged in and 0 when unplugged; a missing extra counts as
            // unplugged.
            TeaMediaAudioRecord.getInstance().setHeadsetOn(intent.getIntExtra("state", 0) == 1);
        }
    }
}
