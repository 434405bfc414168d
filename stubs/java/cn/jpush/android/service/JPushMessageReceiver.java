// Stand-in for JPush's message receiver (the served jiguang-sdk jar has no JPush classes; JPush's
// cloud is not rebuilt): the app registers it, and no JPush broadcast reaches it here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Drops every broadcast, where JPush's receiver hands them on to its callbacks.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
