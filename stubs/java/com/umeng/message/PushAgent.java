// Stand-in for Umeng push's agent (Umeng push and its cloud are not served): registration gives this
// device a token kept in the app's preferences; pushed messages reach the message handler and taps on
// their notifications the click handler. What the push cloud would send comes in through receive.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private final Map<Integer, UMessage> shown = new HashMap<>();
    private int lastId;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new PushAgent(context);
        return instance;
    }

    /** Registers this device; the callback gets its token on the main thread. */
    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        String deviceToken = token;
        // This always answers onSuccess and never onFailure, as Umeng's registration can. The
        // token is made on the device, not issued by Umeng, and kept across launches in
        // preferences.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(deviceToken));
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** A message from the push cloud arrives. */
    public void receive(UMessage msg) {
        messageHandler.handleMessage(context, msg);
    }

    /** The user taps the notification with that id. */
    public void click(int notificationId) {
        UMessage msg = shown.remove(notificationId);
        if (msg != null) clickHandler.handleMessage(context, msg);
    }

    int keep(UMessage msg) {
        shown.put(++lastId, msg);
        return lastId;
    }
}
