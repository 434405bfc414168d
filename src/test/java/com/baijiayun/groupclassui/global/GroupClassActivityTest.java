/*
 * Checks the room screen's own life cycle. Entering shows its containers, and leaving goes through
 * the exit dialog. An unknown join code shows an error and backs out with no room kept. A student
 * in class asks for media permissions and attaches the camera once they are granted. The tests
 * read the exitDialog and reLoginDialog fields straight from the activity.
 */
package com.baijiayun.groupclassui.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiayun.groupclassui.GroupClassRoomTest;
import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.LiveTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GroupClassActivityTest extends GroupClassRoomTest {

    /** Job 1: the screen enters the room and shows status bar, seats, blackboard and menus; back opens the exit dialog, which leaves. */
    @Test
    public void entersTheRoomShowsItsContainersAndExits() throws Exception {
        GroupClassActivity activity = GroupClassTestSupport.open("stu1101", "小明");

        ViewGroup statusBar = activity.findViewById(R.id.activity_group_class_status_bar_container);
        // The status bar must show the class name the stub room supplies.
        assertEquals("集合的概念", ((TextView) statusBar.findViewById(R.id.container_status_bar_class_name)).getText().toString());
        // Each container must hold at least one child once entry has finished.
        assertTrue(((ViewGroup) activity.findViewById(R.id.activity_group_class_video_container)).getChildCount() > 0);
        assertTrue(((ViewGroup) activity.findViewById(R.id.activity_group_class_sync_container)).getChildCount() > 0);
        assertTrue(((ViewGroup) activity.findViewById(R.id.activity_group_class_menu_container)).getChildCount() > 0);

        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.window_exit_close_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A join code the room does not know: the screen says why and goes back. */
    @Test
    public void unknownCodeShowsTheErrorAndGoesBack() throws Exception {
        // The activity is built directly, so the test keeps the controller and can finish the life
        // cycle itself at the end.
        ActivityController<GroupClassActivity> screen = Robolectric.buildActivity(GroupClassActivity.class,
                GroupClassTestSupport.intent("nosuch1", "小明")).setup();
        GroupClassActivity activity = screen.get();
        // A failed entry is reported through reLoginDialog, whose backward button closes the
        // screen.
        LiveTestSupport.idleUntil(() -> activity.reLoginDialog != null && activity.reLoginDialog.isShowing(), "error dialog");
        activity.reLoginDialog.findViewById(R.id.window_backward_btn).performClick();
        assertTrue(activity.isFinishing());
        // No LiveRoom is kept after a failed entry.
        assertNull(activity.getRouter().getLiveRoom());
        screen.pause().stop().destroy();
    }

    /** Job 4: in class, the student's own seat asks for the camera and microphone and goes on air once they are allowed. */
    @Test
    public void ownSeatGoesOnAirWhenTheCameraIsAllowed() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1101", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1101", "小明");
        teacher.findViewById(R.id.interactive_class_start_class).performClick();
        // Permissions are not granted beforehand here, so starting the class makes the student's
        // screen request them.
        LiveTestSupport.idleUntil(() -> shadowOf(student).getLastRequestedPermission() != null, "permissions asked");
        ShadowActivity.PermissionsRequest asked = shadowOf(student).getLastRequestedPermission();
        GroupClassTestSupport.grantMedia();
        // Grants in the shadow first, then reports the result. A new int array is all zeros, which
        // equals PERMISSION_GRANTED for every requested permission.
        student.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        LiveTestSupport.idleUntil(() -> student.getRouter().getLiveRoom().getRecorder().isVideoAttached(), "student's camera on");
    }
}
