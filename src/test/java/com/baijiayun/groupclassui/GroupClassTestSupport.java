package com.baijiayun.groupclassui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.livecore.LiveTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opening the group-class screen in a room of the live stand-in server, and closing it.
 */
public final class GroupClassTestSupport {
    /**
     * Every screen opened since the last closeAll. The list is static, so a test that opens
     * screens must call closeAll afterwards, or the next test would try to close screens of an old
     * application.
     */
    private static final List<ActivityController<GroupClassActivity>> OPEN = new ArrayList<>();

    private GroupClassTestSupport() {
    }

    public static Intent intent(String code, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), GroupClassActivity.class)
                .putExtra(GroupClassActivity.EXTRA_ROOM_CODE, code)
                .putExtra(GroupClassActivity.EXTRA_USER_NAME, name);
    }

    /** Starts the screen with the intent and runs it until its parts are told the room is entered. */
    public static GroupClassActivity open(Intent intent) throws InterruptedException {
        // The RTC engine is a process-wide singleton that keeps the application it was first made
        // with (weakly); each test has a new application. Each screen stands for a device of its
        // own, so it gets an engine of its own: sharing one, the user who entered last took the
        // engine's answers, and a teacher publishing first left the student's camera off.
        ReflectionHelpers.setStaticField(BJYRtcEngine.class, "mContext", new WeakReference<>(RuntimeEnvironment.getApplication()));
        ReflectionHelpers.setStaticField(BJYRtcEngine.class, "mInstance", null);
        ActivityController<GroupClassActivity> controller = Robolectric.buildActivity(GroupClassActivity.class, intent);
        // Listed before setup, so a screen whose setup or entry wait fails is still closed by
        // closeAll.
        OPEN.add(controller);
        GroupClassActivity activity = controller.setup().get();
        // The subject's value may be null before its first emission, hence Boolean.TRUE.equals.
        // The extras name the screen in the failure message.
        LiveTestSupport.idleUntil(() -> activity.getRouter().getLiveRoom() != null
                && Boolean.TRUE.equals(activity.getRouter().getSubjectByKey(EventKey.EnterRoomSuccess).getValue()), "entering " + intent.getExtras());
        return activity;
    }

    /** Opens room 900001 with a join code (stu1101 student, tea1101 teacher, ast1101 assistant). */
    public static GroupClassActivity open(String code, String name) throws InterruptedException {
        return open(intent(code, name));
    }

    /** Lets the app use the camera, microphone and storage, as the seats ask before they publish. */
    public static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The teacher's start-class button, then until the student's camera is on. */
    public static void startClass(GroupClassActivity teacher, GroupClassActivity student) throws InterruptedException {
        teacher.findViewById(R.id.interactive_class_start_class).performClick();
        // Waits on the student's recorder, so media must be granted first; otherwise the student's
        // seat stops to ask for permissions.
        LiveTestSupport.idleUntil(() -> student.getRouter().getLiveRoom().getRecorder().isVideoAttached(), "student's camera on");
    }

    /** Destroys every screen opened by the test, which leaves its room. */
    public static void closeAll() {
        for (ActivityController<GroupClassActivity> controller : OPEN) {
            // Skips screens the test already destroyed itself, as in a loop that reopens the room.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPEN.clear();
    }

    /** The first view under view that is of the type, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Depth first: the view itself, then its children by index, so the first match in that
        // order wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The loop condition lets a plain view, which has no children, fall through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view under view showing exactly that text, or null. */
    public static View withText(View view, String text) {
        return shownText(view, text::equals);
    }

    /** The first shown view under view whose text holds that text, or null. */
    public static View containing(View view, String text) {
        return shownText(view, shown -> shown.contains(text));
    }

    private static View shownText(View view, java.util.function.Predicate<String> text) {
        // isShown needs the view and every ancestor to be visible, so hidden text is skipped here,
        // unlike in findText.
        if (view instanceof TextView && view.isShown() && text.test(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view under root showing exactly that text, or null. */
    public static TextView findText(View root, String text) {
        // Visibility is not checked, so a hidden view with the text is returned too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger put down on the view, moved by (dx, dy) unless both are 0, and lifted; then the tap timeout passes. */
    public static void touch(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // All three events share t as their down time and sit at offsets from (10, 10) in the
        // view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // With dx and dy both 0 there is no move, so the touch is a plain tap.
        if (dx != 0 || dy != 0) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
        // Only the main looper is advanced, by 400 ms of simulated time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
