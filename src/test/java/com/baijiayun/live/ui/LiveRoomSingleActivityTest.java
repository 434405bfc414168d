package com.baijiayun.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.live.ui.error.ErrorPadFragment;
import com.baijiayun.live.ui.loading.LoadingPadFragment;
import com.baijiayun.livecore.LiveTestSupport;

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

    @Before
    public void freshServer() {
        LiveTestSupport.freshServer();
    }

    private static ActivityController<LiveRoomSingleActivity> open(String code, String name) {
        LiveServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomSingleActivity.class)
                .putExtra(LiveRoomSingleActivity.EXTRA_ROOM_CODE, code).putExtra(LiveRoomSingleActivity.EXTRA_USER_NAME, name);
        return Robolectric.buildActivity(LiveRoomSingleActivity.class, intent).setup();
    }

    private static Fragment overlay(LiveRoomSingleActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.live_room_single_overlay_container);
    }

    /** Job 13: the loading pad while entering, then chat (an empty message refused) and a raised hand on the teacher's PPT menu, answered from its list. */
    @Test
    public void entersWithTheLoadingPadThenChatsAndRaisesAHand() throws Exception {
        LiveRoomSingleActivity teacher = open("tea1101", "王老师").get();
        ActivityController<LiveRoomSingleActivity> controller = Robolectric.buildActivity(LiveRoomSingleActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveRoomSingleActivity.class)
                .putExtra(LiveRoomSingleActivity.EXTRA_ROOM_CODE, "stu1101").putExtra(LiveRoomSingleActivity.EXTRA_USER_NAME, "小明")).create().start();
        LiveRoomSingleActivity student = controller.get();
        assertTrue(overlay(student) instanceof LoadingPadFragment);
        controller.resume().visible();
        LiveTestSupport.idleUntil(() -> overlay(student) == null && overlay(teacher) == null, "entering");

        EditText input = student.findViewById(R.id.pad_chat_input_et);
        student.findViewById(R.id.pad_chat_send_tv).performClick();
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("老师好");
        student.findViewById(R.id.pad_chat_send_tv).performClick();
        RecyclerView chat = findRecycler(teacher.findViewById(R.id.live_room_single_chat_container));
        LiveTestSupport.idleUntil(() -> chat.getAdapter().getItemCount() == 1, "chat at the teacher");
        chat.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        chat.layout(0, 0, 800, 800);
        View item = chat.getChildAt(0);
        assertTrue(withText(item, "小明") != null && withText(item, "老师好") != null);

        student.findViewById(R.id.tvSpeakApply).performClick();
        View menu = teacher.findViewById(R.id.live_room_single_menu_container);
        LiveTestSupport.idleUntil(() -> withText(menu, "1") != null && withText(menu, "1").getVisibility() == View.VISIBLE, "hand at the teacher");
        View hand = ((android.view.ViewGroup) withText(menu, "1").getParent()).getChildAt(0);
        View word = withText((View) hand.getParent(), "名单");
        assertTrue(word != null && word.getWidth() == hand.getWidth() && withText(menu, "公告") != null);
        hand.performClick();
        View hands = teacher.findViewById(R.id.live_room_single_overlay_container);
        LiveTestSupport.idleUntil(() -> withText(hands, "小明") != null, "hand listed");
        withText(hands, "同意").performClick();
        LiveTestSupport.idleUntil(() -> withText(hands, "小明") == null && hand.getVisibility() == View.GONE, "hand answered");
        LiveTestSupport.idleUntil(() -> word.getWidth() == 0, "the list's word gone with its icon");
    }

    /** A code the server does not know: the error pad with the reason; retry fails again, back leaves. */
    @Test
    public void refusedEntryShowsTheErrorPad() throws Exception {
        LiveRoomSingleActivity activity = open("nope0000", "小明").get();
        LiveTestSupport.idleUntil(() -> overlay(activity) instanceof ErrorPadFragment && overlay(activity).getView() != null, "error pad");
        View pad = overlay(activity).getView();
        assertTrue(withText(pad, "参加码不存在") != null);
        withText(pad, "重试").performClick();
        LiveTestSupport.idleUntil(() -> overlay(activity) instanceof ErrorPadFragment && overlay(activity).getView() != pad, "error pad again");
        ((android.view.ViewGroup) overlay(activity).getView()).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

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
