/*
 * Runs teacher and student activities in one room to check room notices and the dialogs the screen
 * raises. These cover the start-class button, the join notice, blackboard page sync, a login
 * conflict, close-browser, exit, the cloud-record restart question and the bad-network tip. The
 * shown helper finds dialogs through Robolectric's ShadowDialog list and ties each one to its own
 * activity, since several activities are open at once. Media permissions are granted before every
 * test, because starting the class turns on the teacher's camera.
 */
package com.baijiayun.groupclassui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.baijiayun.groupclassui.GroupClassTestSupport.find;
import static com.baijiayun.groupclassui.GroupClassTestSupport.withText;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiayun.bjyrtcsdk.LivePlayer;
import com.baijiayun.groupclassui.GroupClassRoomTest;
import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.window.blackboard.BlackboardScrollView;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.context.LiveRoom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoticesAndDialogsTest extends GroupClassRoomTest {
    /**
     * Runs before every test, so camera and microphone requests are already granted whenever a
     * class starts.
     */
    @Before
    public void grantMedia() {
        GroupClassTestSupport.grantMedia();
    }

    /** Job 12: the teacher's start-class button and notices, the page number the teacher's scroll shows the student; a second login shows the re-login dialog; close-browser and exit dialogs. */
    @Test
    public void startClassNoticesAndDialogs() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        View start = teacher.findViewById(R.id.interactive_class_start_class);
        // Before the class begins, the start button is visible on the teacher's screen. After the
        // click it must be hidden.
        assertTrue(start.isShown());
        GroupClassActivity student = GroupClassTestSupport.open("stu1501", "小明");
        // The expected notice has two spaces between the name and the words, and withText matches
        // it exactly.
        LiveTestSupport.idleUntil(() -> withText(teacher.getWindow().getDecorView(), "小明  进入教室") != null, "enter notice");
        start.performClick();
        LiveTestSupport.idleUntil(() -> student.getRouter().getLiveRoom().isClassStarted() && !start.isShown(), "class started");

        BlackboardScrollView board = find(teacher.getWindow().getDecorView(), BlackboardScrollView.class);
        // The scroll goes to half the board's scroll height. The ACTION_UP then ends the gesture,
        // and 300 ms of looper time lets delayed handling run.
        board.scrollTo(0, board.getScrollViewHeight() / 2);
        board.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // With the scroll at half the height, the student must see page 2 of 3.
        LiveTestSupport.idleUntil(() -> withText(student.getWindow().getDecorView(), "2/3") != null, "page number");

        // Opening another activity with the student's join code signs the same user in twice. This
        // must raise the re-login dialog on the first student screen.
        GroupClassActivity again = GroupClassTestSupport.open("stu1501", "小明");
        LiveTestSupport.idleUntil(() -> shown(student, R.id.window_reenter_btn) != null, "re-login dialog");
        assertEquals(student.getString(R.string.interactive_class_login_conflict_tip),
                ((TextView) shown(student, R.id.window_text_label)).getText().toString());

        teacher.getRouter().getSubjectByKey(EventKey.CloseBrowserDialog).onNext(true);
        List<Object> browser = new ArrayList<>();
        // The key's subject replays its latest value to a new subscriber. That is why the check
        // below reads the last element, not the first.
        teacher.getRouter().getSubjectByKey(EventKey.OpenBrowserWindow).subscribe(browser::add);
        LiveTestSupport.idleUntil(() -> shown(teacher, R.id.window_close_browser_btn_close) != null, "close-browser dialog");
        shown(teacher, R.id.window_close_browser_btn_close).performClick();
        // Clicking the dialog's close button must publish false on OpenBrowserWindow.
        assertEquals(false, browser.get(browser.size() - 1));

        // Back opens the exit dialog. Leaving as teacher must end the class, which the second
        // student activity, still open, observes.
        teacher.onBackPressed();
        LiveTestSupport.idleUntil(() -> shown(teacher, R.id.window_exit_close_btn) != null, "exit dialog");
        shown(teacher, R.id.window_exit_close_btn).performClick();
        assertTrue(teacher.isFinishing());
        LiveTestSupport.idleUntil(() -> !again.getRouter().getLiveRoom().isClassStarted(), "class ended");
    }

    /** Job 12: a cloud recording running when the teacher comes back asks whether to restart it: continuing keeps it, restarting ends it and starts anew. */
    @Test
    public void recordingFoundOnComingBackAsksToRestart() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        // The class is started through the room directly rather than through the button.
        teacher.getRouter().getLiveRoom().requestClassStart();
        LiveTestSupport.idleUntil(() -> teacher.getRouter().getLiveRoom().isClassStarted(), "class started");
        teacher.findViewById(R.id.window_bottom_menu_record).performClick();
        LiveTestSupport.idleUntil(() -> teacher.getRouter().getLiveRoom().getCloudRecordStatus(), "recording");
        // No restart question appears while the teacher is still in the first session.
        assertNull(shown(teacher, R.id.window_cloud_record_new_record));
        // Each pass closes all activities and reopens the teacher while the recording still runs,
        // so the question is asked again. The first pass answers continue, the second answers new
        // record.
        for (int answer : new int[]{R.id.window_cloud_record_continue_record, R.id.window_cloud_record_new_record}) {
            GroupClassTestSupport.closeAll();
            GroupClassActivity again = GroupClassTestSupport.open("tea1501", "王老师");
            LiveTestSupport.idleUntil(() -> shown(again, answer) != null, "restart dialog");
            List<String> sent = new ArrayList<>();
            // Each entry joins status and trigger into one string, and the checks look for the
            // exact joined forms.
            again.getRouter().getLiveRoom().getObservableOfCloudRecordStatus2().subscribe(model -> sent.add(model.status + model.trigger));
            shown(again, answer).performClick();
            LiveTestSupport.idleUntil(() -> sent.contains("1"), "recording on");
            // "0end" must appear exactly when the new-record answer was clicked, which ends the
            // running recording before recording resumes.
            assertEquals(answer == R.id.window_cloud_record_new_record, sent.contains("0end"));
        }
    }

    /** Job 12: when the teacher's link to the media server is too narrow for the camera, the own seat tells of the bad network once; the tip's button closes it. */
    @Test
    public void badNetworkTip() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        LiveRoom room = teacher.getRouter().getLiveRoom();
        teacher.findViewById(R.id.interactive_class_start_class).performClick();
        LiveTestSupport.idleUntil(() -> room.getRecorder().isPublishing(), "teacher's camera on");
        // Caps the teacher's link for this room and user at 40_000, after the camera is already
        // publishing.
        LivePlayer.setLinkCapacity(String.valueOf(room.getRoomId()), room.getCurrentUser().getUserId(), 40_000);
        LiveTestSupport.idleUntil(() -> shown(teacher, R.id.window_network_tips_btn) != null, "network tip");
        // The tip must show the level-5 wording.
        assertEquals(teacher.getString(R.string.interactive_class_network_tips_level_5),
                ((TextView) shown(teacher, R.id.window_network_tips_text)).getText().toString());
        // Real time passes for 2.5 s and the looper then drains, so further network reports can
        // arrive. Exactly one showing dialog may still hold the tip's button.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.window_network_tips_btn) != null).count());
        shown(teacher, R.id.window_network_tips_btn).performClick();
        assertNull(shown(teacher, R.id.window_network_tips_btn));
    }

    /**
     * Returns the view with the given id from the first showing dialog that belongs to the
     * activity, or null. The dialog's context is a ContextWrapper, so its base context is compared
     * by identity to keep one activity's dialogs apart from another's.
     */
    private static View shown(GroupClassActivity activity, int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && ((android.content.ContextWrapper) dialog.getContext()).getBaseContext() == activity && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }
}
