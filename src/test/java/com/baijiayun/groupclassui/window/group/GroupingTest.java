/*
 * Robolectric tests of the teacher's grouping flow in a 960×540 landscape layout. A teacher and
 * one or two students open the same room, class starts, and the students take seats in the speak
 * queue. The teacher then opens grouping from the toolbar, enters a group count, and divides,
 * dissolves or edits groups by clicks or by a long-press drag. Results are checked on both sides:
 * each student's LiveRoom group id, and the teacher room's online-user groups map read through
 * LiveTestSupport.groups. The view() helper waits until a view is both present and shown, so each
 * step runs only after the window it needs has appeared.
 */
package com.baijiayun.groupclassui.window.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.groupclassui.GroupClassRoomTest;
import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.context.LiveRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class GroupingTest extends GroupClassRoomTest {

    private static View view(GroupClassActivity activity, int id) throws InterruptedException {
        // Polls until the view exists and is visible on screen, and names the resource entry in
        // the timeout message.
        LiveTestSupport.idleUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown(), "view " + activity.getResources().getResourceEntryName(id));
        return activity.findViewById(id);
    }

    /** Opens grouping from the toolbar and asks for that many groups. */
    private static void groups(GroupClassActivity teacher, String count) throws InterruptedException {
        // Opens the count dialog, types the count and goes on. Callers then confirm, dissolve or
        // manage groups in the window that follows.
        view(teacher, R.id.window_toolbar_group).performClick();
        ((EditText) view(teacher, R.id.window_set_group_count_et)).setText(count);
        view(teacher, R.id.window_set_group_count_next).performClick();
    }

    /** Job 11: the teacher sets a group count (too many is refused), divides the seated student into a group for the room, then dissolves all groups and makes one by hand. */
    @Test
    public void teacherDividesTheSeatedStudentIntoAGroupAndDissolvesIt() throws Exception {
        GroupClassTestSupport.grantMedia();
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1101", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1101", "小明");
        LiveRoom room = teacher.getRouter().getLiveRoom();
        GroupClassTestSupport.startClass(teacher, student);
        // One seated student is the starting point for the group-count check that follows.
        LiveTestSupport.idleUntil(() -> room.getSpeakQueueVM().getSpeakQueueList().size() == 1, "student seated");

        groups(teacher, "2");
        // Asking for 2 is refused with a toast saying at most one group can be made, and the
        // dialog stays open for the retry below.
        assertEquals("最多只能创建1个分组", ShadowToast.getTextOfLatestToast());
        ((EditText) view(teacher, R.id.window_set_group_count_et)).setText("1");
        view(teacher, R.id.window_set_group_count_next).performClick();
        // Before confirming, the preview already lists the seated student in the grouped list.
        assertNotNull(GroupClassTestSupport.findText(view(teacher, R.id.group_manage_window_rv_grouped), "小明"));
        view(teacher, R.id.group_window_tv_confirm).performClick();
        // Both sides must agree: the student's own room reports group 1, and the teacher's
        // online-user map has a group keyed 1.
        LiveTestSupport.idleUntil(() -> student.getRouter().getLiveRoom().getGroupId() == 1
                && LiveTestSupport.groups(room.getOnlineUserVM()).containsKey(1), "divided");

        groups(teacher, "0");
        // Dissolving takes two clicks: the window's dissolve-all button, then the confirm in the
        // dialog it opens.
        view(teacher, R.id.group_window_tv_all_dissolve).performClick();
        view(teacher, R.id.window_group_all_dissolve_tv_all_dissolve).performClick();
        // Group id 0 is the ungrouped state, and key 1 must also leave the teacher's map.
        LiveTestSupport.idleUntil(() -> student.getRouter().getLiveRoom().getGroupId() == 0
                && !LiveTestSupport.groups(room.getOnlineUserVM()).containsKey(1), "dissolved");

        // Managed by hand: a new group, the selected student joins it, and the room divides again.
        groups(teacher, "0");
        view(teacher, R.id.group_manage_window_btn_create_group).performClick();
        ((View) GroupClassTestSupport.findText(view(teacher, R.id.group_window_rv_user), "小明").getParent()).performClick();
        view(teacher, R.id.item_group_grouped_tv_join).performClick();
        LiveTestSupport.idleUntil(() -> GroupClassTestSupport.findText(teacher.findViewById(R.id.group_window_rv_user), "小明") == null, "joined");
        // Out of the group (a second tap finds nobody selected) and back in.
        ((View) GroupClassTestSupport.findText(view(teacher, R.id.group_manage_window_rv_grouped), "小明").getParent()).performClick();
        view(teacher, R.id.item_group_grouped_tv_exit).performClick();
        view(teacher, R.id.item_group_grouped_tv_exit).performClick();
        // The ungrouped list holds exactly one row after two exits, so the second exit, with
        // nobody selected, added nothing.
        assertEquals(1, ((RecyclerView) view(teacher, R.id.group_window_rv_user)).getAdapter().getItemCount());
        LiveTestSupport.idleUntil(() -> GroupClassTestSupport.findText(teacher.findViewById(R.id.group_window_rv_user), "小明") != null, "left");
        ((View) GroupClassTestSupport.findText(view(teacher, R.id.group_window_rv_user), "小明").getParent()).performClick();
        view(teacher, R.id.item_group_grouped_tv_join).performClick();
        LiveTestSupport.idleUntil(() -> GroupClassTestSupport.findText(teacher.findViewById(R.id.group_window_rv_user), "小明") == null, "joined again");
        // Confirming the hand-made group divides the room again, and the student's side reports
        // group 1.
        view(teacher, R.id.group_window_tv_confirm).performClick();
        LiveTestSupport.idleUntil(() -> student.getRouter().getLiveRoom().getGroupId() == 1, "divided by hand");
    }

    /** Job 11: a seated student long-pressed in the ungrouped list and dropped on a group card (towards its lower right) joins that group. */
    @Test
    public void studentDraggedOntoAGroupJoinsIt() throws Exception {
        GroupClassTestSupport.grantMedia();
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1101", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1101", "小明");
        GroupClassTestSupport.startClass(teacher, student);
        LiveTestSupport.idleUntil(() -> teacher.getRouter().getLiveRoom().getSpeakQueueVM().getSpeakQueueList().size() == 1, "student seated");
        groups(teacher, "0");
        view(teacher, R.id.group_manage_window_btn_create_group).performClick();
        RecyclerView grouped = (RecyclerView) view(teacher, R.id.group_manage_window_rv_grouped);
        RecyclerView users = (RecyclerView) view(teacher, R.id.group_window_rv_user);
        // Waiting for one card and one row ensures both children exist before their window
        // positions are read.
        LiveTestSupport.idleUntil(() -> grouped.getChildCount() == 1 && users.getChildCount() == 1, "group card and student listed");

        View root = teacher.getWindow().getDecorView();
        // The drag starts at the centre of the student's row and ends three quarters of the way
        // across and down the group card.
        float[] from = at(users.getChildAt(0), 0.5f);
        float[] to = at(grouped.getChildAt(0), 0.75f);
        long t = SystemClock.uptimeMillis();
        // Events go to the decor view in window coordinates, matching what at() returns, so the
        // drag can cross from one RecyclerView to the other.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        // Holding the press for a second outlasts the platform long-press timeout, so the row
        // enters drag before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // A short 20 px move comes first, before the jump onto the target card.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, from[0] + 20, from[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1050, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, to[0], to[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Success is read from both lists: the student is gone from the ungrouped list and now
        // appears on the group card.
        assertNull(GroupClassTestSupport.findText(users, "小明"));
        assertNotNull(GroupClassTestSupport.findText(grouped, "小明"));
    }

    /** The window point that far across and down the view. */
    private static float[] at(View view, float fraction) {
        // For example, a view at (100, 200) in the window, 80 wide and 40 tall, with fraction 0.75
        // gives (160, 230).
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new float[]{location[0] + view.getWidth() * fraction, location[1] + view.getHeight() * fraction};
    }

    /** Dividing two seated students into two groups, then into one: the room lists that one group, holding both, and the teacher's user list heads them with it. */
    @Test
    public void dividingAgainListsOnlyTheNewGroups() throws Exception {
        GroupClassTestSupport.grantMedia();
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1101", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1101", "小明");
        // Both students enter with the same code under different names, so two students end up in
        // the speak queue.
        GroupClassActivity other = GroupClassTestSupport.open("stu1101", "小红");
        LiveRoom room = teacher.getRouter().getLiveRoom();
        GroupClassTestSupport.startClass(teacher, student);
        LiveTestSupport.idleUntil(() -> room.getSpeakQueueVM().getSpeakQueueList().size() == 2, "students seated");

        groups(teacher, "2");
        view(teacher, R.id.group_window_tv_confirm).performClick();
        // With two groups, the sum of the students' group ids reaches 3 when they sit in groups 1
        // and 2.
        LiveTestSupport.idleUntil(() -> student.getRouter().getLiveRoom().getGroupId() + other.getRouter().getLiveRoom().getGroupId() == 3, "two groups");
        groups(teacher, "1");
        view(teacher, R.id.group_window_tv_confirm).performClick();
        Thread.sleep(500); // the room's updates on the new division all come in while the main thread is busy
        LiveTestSupport.idleUntil(() -> {
            Map<Integer, List<String>> groups = LiveTestSupport.groups(room.getOnlineUserVM());
            // Key 0 holds ungrouped users and is removed, so only real groups are compared.
            groups.remove(0);
            return groups.keySet().equals(Collections.singleton(1)) && groups.get(1).size() == 2;
        }, "only group 1, with both");

        // The teacher's user list heads the students on stage with their group.
        teacher.getRouter().getSubjectByKey(EventKey.DisplayUserList).onNext(true);
        // Showing the user list first, then switching its pager to the second page without
        // animation, brings up the stage list searched below.
        View users = view(teacher, R.id.interactive_all_online_window_container);
        ((ViewPager) users.findViewById(R.id.online_user_viewpager)).setCurrentItem(1, false);
        View root = teacher.getWindow().getDecorView();
        LiveTestSupport.idleUntil(() -> {
            // Each poll measures and lays out the decor view at 1280×720, so the list binds its
            // rows even without a layout pass from the test runtime.
            root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1280, 720);
            return GroupClassTestSupport.findText(users.findViewById(R.id.active_listview), "第1组") != null;
        }, "group 1 heads the stage list");
    }
}
