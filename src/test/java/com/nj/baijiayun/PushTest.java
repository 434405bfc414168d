package com.nj.baijiayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.nj.baijiayun.module_public.manager.MessageManager;
import com.nj.baijiayun.module_public.ui.LoginActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import com.nj.baijiayun.module_public.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Push from the app's start: BjyApp registers, a pushed message counts as unread, a tap opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PushTest {

    @Test
    public void pushRegistersCountsAndOpensTheTappedScreen() {
        BjyApp app = (BjyApp) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.getSharedPreferences("umeng_push", Context.MODE_PRIVATE).getString("device_token", null));

        int unread = MessageManager.getInstance().getUnreadCount();
        UMessage msg = new UMessage();
        msg.extra.put("path", "/public/login");
        PushAgent.getInstance(app).receive(msg);
        assertEquals(unread + 1, MessageManager.getInstance().getUnreadCount());

        PushAgent.getInstance(app).click(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
    }
}
