/*
 * Exercises the bottom menu and the status bar in a landscape 960x540dp room. It covers a
 * student's hand raise, the teacher's unmute and mute of everyone, the student's camera toggle,
 * cloud recording, and the user list and chat popups. It then checks the help dialog and exit, the
 * labels of icon-only buttons, and the upstream loss shown when the teacher's link is narrowed.
 * Each action is a click on a view by id, followed by idleUntil on the state that the other screen
 * or the recorder reports.
 */
package com.baijiayun.groupclassui.window.bottommenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.baijiayun.bjyrtcsdk.LivePlayer;
import com.baijiayun.groupclassui.GroupClassRoomTest;
import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.wrapper.LPRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class BottomMenuWindowTest extends GroupClassRoomTest {

    @Before
    public void grantMedia() {
        GroupClassTestSupport.grantMedia();
    }

    /**
     * Clicks the view with the given id; an id missing from the activity throws a
     * NullPointerException.
     */
    private static void click(GroupClassActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Job 5: hand raise, mute all, own camera, cloud record, user list and chat from the menus; the status bar's help closes with its button, its close asks to exit. */
    @Test
    public void menusActOnTheRoom() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1101", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1101", "小明");
        // Both screens are in a started class before any menu is used.
        GroupClassTestSupport.startClass(teacher, student);
        // The student's recorder is read once and reused, since every later check looks at its
        // attached state.
        LPRecorder studentRecorder = student.getRouter().getLiveRoom().getRecorder();

        click(student, R.id.window_bottom_speak_wrapper);
        View reminders = teacher.findViewById(R.id.activity_group_class_reminderlayer);
        // The hand raise must show as a reminder on the teacher's reminder layer.
        LiveTestSupport.idleUntil(() -> GroupClassTestSupport.findText(reminders, teacher.getString(R.string.interactive_class_hans_up_from_student)) != null, "a hand up told to the teacher");

        // Unmuting first means the following mute is seen as a change from on to off on the
        // student's microphone.
        click(teacher, R.id.window_bottom_menu_unmute_all_student);
        LiveTestSupport.idleUntil(studentRecorder::isAudioAttached, "everyone's mic on");
        click(teacher, R.id.window_bottom_menu_mute_all_student);
        LiveTestSupport.idleUntil(() -> !studentRecorder.isAudioAttached(), "everyone muted");

        click(student, R.id.window_bottom_camera);
        // One click must leave the student's own camera detached.
        LiveTestSupport.idleUntil(() -> !studentRecorder.isVideoAttached(), "own camera off");

        click(teacher, R.id.window_bottom_menu_record);
        TextView record = teacher.findViewById(R.id.window_bottom_menu_record);
        // The record button's own label switches to the recording text.
        LiveTestSupport.idleUntil(() -> teacher.getString(R.string.interactive_class_record_recording).contentEquals(record.getText()), "cloud recording");

        // Popups are added to the popup container, so each check searches there for the popup's
        // view.
        View popups = teacher.findViewById(R.id.activity_group_class_popup_window_container);
        click(teacher, R.id.window_bottom_menu_user_list);
        LiveTestSupport.idleUntil(() -> popups.findViewById(R.id.user_tab) != null, "user list shown");
        click(teacher, R.id.window_bottom_menu_user_chat);
        LiveTestSupport.idleUntil(() -> popups.findViewById(R.id.chat_rv) != null, "chat shown");
        // A second click on chat toggles the popup off and removes its list view.
        click(teacher, R.id.window_bottom_menu_user_chat);
        LiveTestSupport.idleUntil(() -> popups.findViewById(R.id.chat_rv) == null, "chat hidden");

        click(student, R.id.container_status_bar_help);
        // getLatestDialog is the most recently shown dialog in any activity; here that is the help
        // dialog.
        LiveTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null, "help shown");
        ShadowDialog.getLatestDialog().findViewById(R.id.window_common_confirm).performClick();
        assertFalse("help closed by its button", ShadowDialog.getLatestDialog().isShowing());
        click(student, R.id.container_status_bar_close);
        LiveTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "exit dialog");
        // The student must get the student wording of the exit question.
        assertEquals(student.getString(R.string.interactive_class_exit_student_label),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.window_exit_label)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.window_exit_close_btn).performClick();
        assertTrue(student.isFinishing());
    }

    /** The menu's icon-only buttons (placeholder art) show their words; the student's chat button, its label emptied, its hint. */
    @Test
    public void iconButtonsShowTheirWords() throws Exception {
        GroupClassActivity student = GroupClassTestSupport.open("stu1101", "小明");
        int[] buttons = {R.id.window_bottom_speaker, R.id.window_bottom_mic, R.id.window_bottom_camera, R.id.window_bottom_speak_apply, R.id.window_bottom_menu_btn};
        String[] words = {"扬声器", "麦克风", "摄像头", "举手", "菜单"};
        for (int i = 0; i < buttons.length; i++) {
            // Each word is searched in the button's parent, where the label sits beside the icon.
            // The word doubles as the assertion message.
            assertNotNull(words[i], GroupClassTestSupport.withText((View) student.findViewById(buttons[i]).getParent(), words[i]));
        }
        TextView chat = student.findViewById(R.id.window_bottom_menu_user_chat);
        // The chat label is empty, and the word is carried by the hint instead.
        assertEquals("", chat.getText().toString());
        assertEquals("聊天", chat.getHint().toString());
    }

    /** Job 5: packets lost on the teacher's narrowed link to the SFU show as the upstream loss in the status bar. */
    @Test
    public void statusBarShowsTheUpstreamLoss() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        LiveRoom room = teacher.getRouter().getLiveRoom();
        click(teacher, R.id.interactive_class_start_class);
        LiveTestSupport.idleUntil(() -> room.getRecorder().isPublishing(), "teacher's camera on");
        // Caps the teacher's link at 40_000 once the camera is publishing.
        LivePlayer.setLinkCapacity(String.valueOf(room.getRoomId()), room.getCurrentUser().getUserId(), 40_000);
        TextView up = teacher.findViewById(R.id.container_status_bar_uplink_loss_rate);
        // Waits until the uplink loss differs from the zero reading.
        LiveTestSupport.idleUntil(() -> !"0.00%".contentEquals(up.getText()), "loss rate shown");
        // With that loss, the network status must read the terrible-network wording.
        assertEquals(teacher.getString(R.string.interactive_class_net_terrible), ((TextView) teacher.findViewById(R.id.container_status_bar_network_status)).getText().toString());
    }
}
