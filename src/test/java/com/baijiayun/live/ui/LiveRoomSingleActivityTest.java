/*
 * Covers LiveRoomSingleActivity end to end: entering behind the loading pad, chat with an empty
 * message refused, a raised hand shown and answered on the teacher's menu, the error pad for an
 * unknown join code, and pen drawing and clearing shared between teacher and student. Activities
 * are started with the room code and user name as intent extras, and each wait pumps the main
 * looper through LiveTestSupport.idleUntil. The static helpers search the view tree depth-first
 * and return the first match: a sized whiteboard, a TextView with exact text, or a RecyclerView.
 */
package com.baijiayun.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.live.ui.error.ErrorPadFragment;
import com.baijiayun.live.ui.loading.LoadingPadFragment;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.live.LiveServer;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomSingleActivityTest {

    /**
     * The server is reseeded before each test so rooms and hands from one test do not carry into
     * the next.
     */
    @Before
    public void freshServer() {
        LiveTestSupport.freshServer();
    }

    /**
     * Starts the LiveServer, then builds the activity with the join code and user name extras and
     * runs it through setup() (create, start, resume, visible).
     */
    private static ActivityController<LiveRoomSingleActivity> open(String code, String name) {
        LiveServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomSingleActivity.class)
                .putExtra(LiveRoomSingleActivity.EXTRA_ROOM_CODE, code).putExtra(LiveRoomSingleActivity.EXTRA_USER_NAME, name);
        return Robolectric.buildActivity(LiveRoomSingleActivity.class, intent).setup();
    }

    /**
     * The fragment in the overlay container, or null once no pad is shown.
     */
    private static Fragment overlay(LiveRoomSingleActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.live_room_single_overlay_container);
    }

    /** Job 13: the loading pad while entering, then chat (an empty message refused) and a raised hand on the teacher's PPT menu, answered from its list. */
    @Test
    public void entersWithTheLoadingPadThenChatsAndRaisesAHand() throws Exception {
        LiveRoomSingleActivity teacher = open("tea1101", "王老师").get();
        // The student is only created and started, not resumed, so the loading pad can be seen
        // before entry completes.
        ActivityController<LiveRoomSingleActivity> controller = Robolectric.buildActivity(LiveRoomSingleActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveRoomSingleActivity.class)
                .putExtra(LiveRoomSingleActivity.EXTRA_ROOM_CODE, "stu1101").putExtra(LiveRoomSingleActivity.EXTRA_USER_NAME, "小明")).create().start();
        LiveRoomSingleActivity student = controller.get();
        assertTrue(overlay(student) instanceof LoadingPadFragment);
        // After resume and visible, entry is done when neither activity shows an overlay.
        controller.resume().visible();
        LiveTestSupport.idleUntil(() -> overlay(student) == null && overlay(teacher) == null, "entering");

        EditText input = student.findViewById(R.id.pad_chat_input_et);
        // Sending with an empty input is refused with the toast "消息不能为空".
        student.findViewById(R.id.pad_chat_send_tv).performClick();
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("老师好");
        student.findViewById(R.id.pad_chat_send_tv).performClick();
        RecyclerView chat = findRecycler(teacher.findViewById(R.id.live_room_single_chat_container));
        LiveTestSupport.idleUntil(() -> chat.getAdapter().getItemCount() == 1, "chat at the teacher");
        // Measured and laid out at 800 by 800 px so the adapter's first item is bound as child 0
        // and its texts can be read.
        chat.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        chat.layout(0, 0, 800, 800);
        View item = chat.getChildAt(0);
        assertTrue(withText(item, "小明") != null && withText(item, "老师好") != null);

        student.findViewById(R.id.tvSpeakApply).performClick();
        View menu = teacher.findViewById(R.id.live_room_single_menu_container);
        // The teacher's menu shows a hand count "1" once the student's raise arrives.
        LiveTestSupport.idleUntil(() -> withText(menu, "1") != null && withText(menu, "1").getVisibility() == View.VISIBLE, "hand at the teacher");
        // The hand icon is the first child of the count badge's parent.
        View hand = ((android.view.ViewGroup) withText(menu, "1").getParent()).getChildAt(0);
        View word = withText((View) hand.getParent(), "名单");
        // The word "名单" beside the icon must be as wide as the icon, and the "公告" entry must be on
        // the menu too.
        assertTrue(word != null && word.getWidth() == hand.getWidth() && withText(menu, "公告") != null);
        hand.performClick();
        View hands = teacher.findViewById(R.id.live_room_single_overlay_container);
        LiveTestSupport.idleUntil(() -> withText(hands, "小明") != null, "hand listed");
        withText(hands, "同意").performClick();
        // After "同意" the student's name leaves the list and the hand icon becomes GONE; the next
        // wait then checks that the word beside it shrinks to zero width.
        LiveTestSupport.idleUntil(() -> withText(hands, "小明") == null && hand.getVisibility() == View.GONE, "hand answered");
        LiveTestSupport.idleUntil(() -> word.getWidth() == 0, "the list's word gone with its icon");
    }

    /** A code the server does not know: the error pad with the reason; retry fails again, back leaves. */
    @Test
    public void refusedEntryShowsTheErrorPad() throws Exception {
        // "nope0000" is a code the seeded server does not know.
        LiveRoomSingleActivity activity = open("nope0000", "小明").get();
        LiveTestSupport.idleUntil(() -> overlay(activity) instanceof ErrorPadFragment && overlay(activity).getView() != null, "error pad");
        View pad = overlay(activity).getView();
        assertTrue(withText(pad, "参加码不存在") != null);
        withText(pad, "重试").performClick();
        // Retry fails again, and the check compares the new pad's view by identity to tell it from
        // the old one.
        LiveTestSupport.idleUntil(() -> overlay(activity) instanceof ErrorPadFragment && overlay(activity).getView() != pad, "error pad again");
        ((android.view.ViewGroup) overlay(activity).getView()).getChildAt(0).performClick();
        // The pad's first child acts as back and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /** Job 13: the teacher's pen draws on the board and pen-clear clears it, at the student too; a student without drawing rights is told so and draws nothing. */
    @Test
    public void penDrawsAndClearsForTheRoom() throws Exception {
        LiveRoomSingleActivity teacher = open("tea1101", "王老师").get();
        LiveRoomSingleActivity student = open("stu1101", "小明").get();
        LiveTestSupport.idleUntil(() -> board(teacher) != null && board(student) != null, "boards");

        student.findViewById(R.id.tvPen).performClick();
        // A student without drawing rights gets the toast "没有画笔权限", and the stroke below leaves
        // their board empty.
        assertEquals("没有画笔权限", ShadowToast.getTextOfLatestToast());
        stroke(board(student));
        assertTrue(board(student).isShapeListEmpty());
        teacher.findViewById(R.id.tvPen).performClick();
        stroke(board(teacher));
        // The teacher's stroke reaches the student's board through the room.
        LiveTestSupport.idleUntil(() -> !board(student).isShapeListEmpty(), "stroke at the student");

        teacher.findViewById(R.id.tvPenClear).performClick();
        // Pen-clear empties both boards.
        LiveTestSupport.idleUntil(() -> board(student).isShapeListEmpty() && board(teacher).isShapeListEmpty(), "board cleared");
        teacher.findViewById(R.id.tvPen).performClick();
        stroke(board(teacher));
        // After the pen is tapped a second time, the teacher's stroke leaves the teacher's own
        // board empty. This is checked at once, with no wait.
        assertTrue(board(teacher).isShapeListEmpty());
    }

    private static WhiteboardView board(LiveRoomSingleActivity activity) {
        return board(activity.findViewById(R.id.live_room_single_ppt_container));
    }

    /**
     * Skips a WhiteboardView whose current width is 0, so only a board that has been sized is
     * returned; returns null if none is found.
     */
    private static WhiteboardView board(View view) {
        if (view instanceof WhiteboardView && ((WhiteboardView) view).getCurrentWidth() > 0) {
            return (WhiteboardView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            WhiteboardView found = board(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * One gesture with a shared down time: down at (40, 40), five moves 20 ms apart to (60, 50)
     * through (140, 90), then up at (140, 90) 200 ms after down.
     */
    private static void stroke(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 40, 40, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, 40 + i * 20, 40 + i * 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 140, 90, 0));
    }

    /**
     * Exact, whole-text match on TextView; the first match in depth-first order wins, and null
     * comes back when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the first RecyclerView in depth-first order, or null.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
