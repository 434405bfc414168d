/*
 * Tests push handling from the app's start: the push agent must have a device token stored once
 * start-up work has run, each received message raises MessageManager's unread count by one, and a
 * click opens the screen named by the message's "path" extra. click(n) picks the n-th message
 * received in the test counting from 1, as the second test shows by tapping its second, pathless
 * message first. Opened activities are read from the application's started-activity queue, and
 * close() shuts every screen after each test.
 */
package com.nj.baijiayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_main.MainScreens;
import com.nj.baijiayun.module_public.manager.MessageManager;
import com.nj.baijiayun.module_public.ui.LoginActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import com.nj.baijiayun.module_public.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Push from the app's start: BjyApp registers, a pushed message counts as unread, a tap opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PushTest {

    @After
    public void close() {
        MainScreens.closeAll();
    }

    @Test
    public void pushRegistersCountsAndOpensTheTappedScreen() {
        BjyApp app = (BjyApp) RuntimeEnvironment.getApplication();
        // Idling first lets registration posted at start-up finish before the token is read from
        // the "umeng_push" preferences.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.getSharedPreferences("umeng_push", Context.MODE_PRIVATE).getString("device_token", null));

        // A baseline is read instead of assuming zero, so the check is that one received message
        // adds exactly one.
        int unread = MessageManager.getInstance().getUnreadCount();
        UMessage msg = new UMessage();
        msg.extra.put("path", "/public/login");
        PushAgent.getInstance(app).receive(msg);
        assertEquals(unread + 1, MessageManager.getInstance().getUnreadCount());

        // Taps the first received message, whose path /public/login leads to LoginActivity.
        PushAgent.getInstance(app).click(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aTappedCourseMessageOpensThatCourse() {
        BjyApp app = (BjyApp) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        UMessage course = new UMessage();
        course.extra.put("path", "/course/detail");
        course.extra.put("courseId", "101");
        PushAgent.getInstance(app).receive(course);
        // A message that names no screen opens nothing when tapped.
        UMessage pathless = new UMessage();
        pathless.extra.put("courseId", "102");
        PushAgent.getInstance(app).receive(pathless);
        // The second message has no path, so tapping it starts no activity and the queue stays
        // empty.
        PushAgent.getInstance(app).click(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        PushAgent.getInstance(app).click(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The course intent is opened as a real screen, which then loads course 101 and must show
        // its title within TestApp.idleUntil's wait.
        WxCourseDetailActivity detail = MainScreens.open(WxCourseDetailActivity.class, opened);
        assertTrue(TestApp.idleUntil(() -> "高中数学直播课".equals(((TextView) detail.findViewById(com.nj.baijiayun.module_course.R.id.tv_title)).getText().toString())));
    }
}
