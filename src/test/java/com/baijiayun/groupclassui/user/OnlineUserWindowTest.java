/*
 * Drives the teacher's online-user window in a small-class room through its hands-up list,
 * on-stage and off-stage lists, and blacklist. Progress is read from tab labels that carry counts,
 * such as a tab name followed by its number in brackets. waitFor lays out the whole screen at 1280
 * by 720 on every poll and then looks for such a label. row finds the list child showing the
 * student's name so its buttons can be clicked.
 */
package com.baijiayun.groupclassui.user;

import static org.junit.Assert.assertNotNull;
import static com.baijiayun.groupclassui.GroupClassTestSupport.withText;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baijiayun.groupclassui.GroupClassRoomTest;
import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.container.SeatContainer;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.layer.SeatLayer;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnlineUserWindowTest extends GroupClassRoomTest {
    /** Job 7: in the small-class room (900005) the teacher agrees to a raised hand, takes a student off stage and invites them back, kicks them into the blacklist and frees them from its row. */
    @Test
    public void teacherAnswersHandsInvitesKicksAndFrees() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1501", "小明");
        // The user window is opened by pushing true to the DisplayUserList subject rather than
        // through a button, and the raise-hand request goes straight through the speak-queue view
        // model.
        teacher.getRouter().getSubjectByKey(EventKey.DisplayUserList).onNext(true);
        student.getRouter().getLiveRoom().getSpeakQueueVM().requestSpeakApply();
        waitFor(teacher, "举手(1)");
        View window = teacher.findViewById(R.id.interactive_all_online_window_container);
        // Agreeing from the hands-up row must bring that tab's count back to 0.
        row(window, R.id.interactive_hands_up_list, "小明").findViewById(R.id.agree_hand_up_iv).performClick();
        waitFor(teacher, "举手(0)");

        ((ViewPager) window.findViewById(R.id.online_user_viewpager)).setCurrentItem(1, false);
        // The teacher's seats are filled once, from its first online list (throttled, up to a second late), which invites 小明 again: taken off before that, he is put back.
        SeatLayer seats = ((SeatContainer) teacher.findViewById(R.id.activity_group_class_video_container)).getSeatLayer();
        // The private flag is re-read by reflection on every poll.
        LiveTestSupport.idleUntil(() -> ReflectionHelpers.<Boolean>getField(seats, "isOnlineUserCallback"), "the teacher's seats filled");
        waitFor(teacher, "台上(2)");
        // 小明's screen answers with his media no longer kept alive; heard by the teacher after he is invited back, it takes him off again.
        List<IMediaModel> left = new ArrayList<>();
        // The filter keeps only the student's media publishes that have keepAlive false. It is
        // subscribed before the off-stage click, so that answer cannot be missed.
        teacher.getRouter().getLiveRoom().getSpeakQueueVM().getObservableOfMediaPublish()
                .filter(media -> "小明".equals(media.getUser().getName()) && !((LPMediaModel) media).keepAlive).subscribe(left::add);
        row(window, R.id.active_listview, "小明").findViewById(R.id.up_video_window_iv).performClick();
        waitFor(teacher, "台下(1)");
        LiveTestSupport.idleUntil(() -> !left.isEmpty(), "小明 off stage by his own word at the teacher");
        // Switching the list tab and laying out again binds the off-stage rows before row searches
        // them.
        window.findViewById(R.id.interactive_class_un_active_user_button).performClick();
        layout(teacher);
        row(window, R.id.unactive_listview, "小明").findViewById(R.id.up_video_window_iv).performClick();
        waitFor(teacher, "台上(2)");

        window.findViewById(R.id.interactive_class_active_user_button).performClick();
        layout(teacher);
        row(window, R.id.active_listview, "小明").findViewById(R.id.kick_out_iv).performClick();
        // A click on the kick button first opens a confirmation dialog, and the student is kicked
        // only once its confirm button is clicked.
        LiveTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null, "kick confirm");
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请出").performClick();
        waitFor(teacher, "黑名单(1)");
        // By this point the latest dialog holds the kicked-out notice text, so the student has
        // seen the kick.
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你已被请出教室"));
        window.findViewById(R.id.ll_interactive_class_blacklist).performClick();
        layout(teacher);
        // Removing the student from the blacklist row must bring its count back to 0.
        row(window, R.id.rlv_interactive_class_blacklist, "小明").findViewById(R.id.iv_remove_blocklist).performClick();
        waitFor(teacher, "黑名单(0)");
    }

    private static void waitFor(GroupClassActivity activity, String text) throws InterruptedException {
        // layout runs first on every poll, so rows bound since the last try are searched too.
        LiveTestSupport.idleUntil(() -> layout(activity) && withText(activity.getWindow().getDecorView(), text) != null, text);
    }

    private static boolean layout(GroupClassActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        // Always true, so the call can sit inside the wait's condition without changing its
        // result.
        return true;
    }

    /** The row of a list that shows the name. */
    private static View row(View window, int listId, String name) {
        ViewGroup list = window.findViewById(listId);
        // Only children the list has bound are searched, so callers lay out first; a missing name
        // fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }
}
