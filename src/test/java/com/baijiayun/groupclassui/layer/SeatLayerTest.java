/*
 * Tests the teacher's controls on a student's seat once a class is running. Before each test,
 * media permissions are granted, teacher and student are opened, the class is started, and the
 * test waits until the student's seat shows at the teacher with its camera on. seat reads
 * SeatLayer's private map of seats by user id through reflection, and menu touches a seat to open
 * the teacher's video menu and clicks one item. Each step is checked by waiting on both the room's
 * model state, such as recorder attach flags and the online users, and the seat views.
 */
package com.baijiayun.groupclassui.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baijiayun.groupclassui.GroupClassRoomTest;
import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.container.SeatContainer;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.window.video.VideoContainerWindow;
import com.baijiayun.groupclassui.window.video.VideoWindow;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.context.RoomContextImpl;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SeatLayerTest extends GroupClassRoomTest {
    /**
     * Set afresh by classStarted before every test.
     */
    private GroupClassActivity teacher, student;
    private String studentId;

    @Before
    public void classStarted() throws Exception {
        GroupClassTestSupport.grantMedia();
        teacher = GroupClassTestSupport.open("tea1101", "王老师");
        student = GroupClassTestSupport.open("stu1101", "小明");
        // The student's own id is the key into both screens' seat maps.
        studentId = student.getRouter().getLiveRoom().getCurrentUser().getUserId();
        GroupClassTestSupport.startClass(teacher, student);
        // Tests start only when this seat exists with video on, so menus and seat buttons can be
        // found.
        LiveTestSupport.idleUntil(() -> seat(teacher, studentId) != null && seat(teacher, studentId).isVideoOn(), "student's camera on the teacher's seats");
    }

    @SuppressWarnings("unchecked")
    private static VideoWindow seat(GroupClassActivity activity, String userId) {
        try {
            SeatLayer layer = ((SeatContainer) activity.findViewById(R.id.activity_group_class_video_container)).getSeatLayer();
            // The private mSpeakVideos map is read by field name; a rename turns into an
            // AssertionError below, so the test fails loudly. A user with no seat yields null.
            Field f = SeatLayer.class.getDeclaredField("mSpeakVideos");
            f.setAccessible(true);
            VideoContainerWindow window = ((Map<String, VideoContainerWindow>) f.get(layer)).get(userId);
            return window == null ? null : window.getVideoWindow();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the teacher's menu of the student's seat and clicks one item. */
    private void menu(int item) {
        // A touch at the seat view's origin opens the teacher's video menu container; idling after
        // the item click runs the work it posted.
        GroupClassTestSupport.touch(seat(teacher, studentId).getView(), 0, 0);
        teacher.findViewById(R.id.activity_group_class_video_menu_container).findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Jobs 4, 5: the teacher awards the student, agrees to the student's raised hand (mic on), turns the mic off (the hand can go up again and is agreed), turns the camera off,
     * moves the student's video onto the blackboard, then kicks the student out: the seat leaves the teacher's screen. */
    @Test
    public void teacherAwardsControlsAndKicksAStudentsSeat() throws Exception {
        LiveRoom studentRoom = student.getRouter().getLiveRoom();
        seat(teacher, studentId).getView().findViewById(R.id.window_video_awards).performClick();
        TextView awards = seat(student, studentId).getView().findViewById(R.id.window_video_awards);
        // The first award shows as "1" on the student's own seat, so the count travelled from the
        // teacher's click to the student's screen.
        LiveTestSupport.idleUntil(() -> "1".contentEquals(awards.getText()), "award shown on the student's own seat");

        student.findViewById(R.id.window_bottom_speak_wrapper).performClick();
        View hand = seat(teacher, studentId).getView().findViewById(R.id.window_video_hands_up);
        LiveTestSupport.idleUntil(() -> hand.getVisibility() == View.VISIBLE, "hand up on the teacher's seat");
        // The student's countdown is still visible, so the hand stays raised while the teacher has
        // not answered.
        assertEquals("the hand is still up, counting down", View.VISIBLE, student.findViewById(R.id.window_bottom_hand_countdown).getVisibility());
        hand.performClick();
        seat(teacher, studentId).getView().findViewById(R.id.window_video_agree).performClick();
        // Both sides are checked: the student's recorder has audio attached, and the teacher's
        // seat shows audio on.
        LiveTestSupport.idleUntil(() -> studentRoom.getRecorder().isAudioAttached() && seat(teacher, studentId).isAudioOn(), "mic on");
        menu(R.id.window_video_menu_more_close_mic);
        LiveTestSupport.idleUntil(() -> !studentRoom.getRecorder().isAudioAttached() && !seat(teacher, studentId).isAudioOn(), "mic off");
        Thread.sleep(500); // the hand button takes one click in half a second
        student.findViewById(R.id.window_bottom_speak_wrapper).performClick();
        LiveTestSupport.idleUntil(() -> hand.getVisibility() == View.VISIBLE, "hand up again once the mic is off");
        hand.performClick();
        seat(teacher, studentId).getView().findViewById(R.id.window_video_agree).performClick();
        LiveTestSupport.idleUntil(() -> studentRoom.getRecorder().isAudioAttached() && seat(teacher, studentId).isAudioOn(), "mic on again");
        menu(R.id.window_video_menu_more_close_camera);
        LiveTestSupport.idleUntil(() -> !studentRoom.getRecorder().isVideoAttached() && !seat(teacher, studentId).isVideoOn(), "camera off");

        menu(R.id.window_video_menu_more_move);
        LiveTestSupport.idleUntil(() -> seat(student, studentId).isJoinBlackboard() && seat(teacher, studentId).isJoinBlackboard(), "video on the blackboard");

        menu(R.id.window_video_menu_more_kick_out);
        // The first dialog confirms the kick; the next latest dialog is the kicked notice, and
        // clicking it finishes the student's activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.window_kick_out_btn).performClick();
        LiveTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.window_kicked_out_notify_btn).isShown(), "kicked out");
        ShadowDialog.getLatestDialog().findViewById(R.id.window_kicked_out_notify_btn).performClick();
        assertTrue(student.isFinishing());
        // The teacher's online list must drop the student before the seat is expected to go;
        // idling afterwards lets the seat layer act on that change.
        LiveTestSupport.idleUntil(() -> teacher.getRouter().getLiveRoom().getOnlineUserVM().getUserById(studentId) == null, "student out at the teacher");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no seat left for the kicked student", seat(teacher, studentId));
    }

    /** Job 5: in a one-on-one class the teacher's move of a video to the blackboard keeps the window's shape (sizes as board fractions). */
    @Test
    @SuppressWarnings("unchecked")
    public void oneOnOneVideoMovedToTheBoardKeepsItsShape() throws Exception {
        // The room's private roomManager field is read to switch the template to one-on-one after
        // opening, so the move follows one-on-one rules.
        RoomContextImpl room = ReflectionHelpers.getField(teacher.getRouter().getLiveRoom(), "roomManager");
        room.getRoomInfo().templateType = LPConstants.SmallClassTemplateType.ONEONONE;
        // Two dp of border, one per side, are added to each size. At density 1, a 160 by 90 px
        // seat gives 162 / 92, about 1.76.
        float border = 2 * teacher.getResources().getDisplayMetrics().density;
        float shape = (seat(teacher, studentId).getView().getWidth() + border) / (seat(teacher, studentId).getView().getHeight() + border);
        float board = (float) teacher.getBlackboardWidth() / teacher.getBlackboardHeight();
        menu(R.id.window_video_menu_more_move);
        // The student's list may be set, still empty, before the teacher's move reaches it.
        LiveTestSupport.idleUntil(() -> student.getRouter().getObjectByKey(EventKey.AllPlayerViewList) instanceof List
                && !((List<?>) student.getRouter().getObjectByKey(EventKey.AllPlayerViewList)).isEmpty(), "position at the student");
        // The position's width and height are strings that hold fractions of the board. Their
        // ratio times the board's aspect gives the pixel shape: for 0.2 and 0.17 on a 900 by 600
        // board, 0.2 / 0.17 * 1.5 is about 1.76, within 0.02 of the seat's shape.
        LPPlayerViewUpdateModel.PlayerPosition at = ((List<LPPlayerViewUpdateModel.PlayerPosition>) student.getRouter().getObjectByKey(EventKey.AllPlayerViewList)).get(0);
        assertEquals(shape, Float.parseFloat(at.width) / Float.parseFloat(at.height) * board, 0.02);
    }
}
