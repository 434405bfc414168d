/*
 * Drives a teacher and a student activity in one room on a landscape 960x540dp screen, and checks
 * that document windows the teacher opens, drags, resizes and taps are mirrored in the student's
 * sync container. The single test follows a fixed order: add a picture document, open it and an H5
 * courseware from the courseware manager, then move, scale and stick the document window. Each
 * step waits with idleUntil on the student's side before the next one, because later steps read
 * the windows that earlier steps created.
 */
package com.baijiayun.groupclassui.container;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.groupclassui.GroupClassRoomTest;
import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.window.ppt.PPTWindow;
import com.baijiayun.livecore.LiveTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.live.LiveServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SyncContainerTest extends GroupClassRoomTest {

    /**
     * Looks up the sync container by id in whichever activity is passed, so the same lookup serves
     * both teacher and student.
     */
    private static SyncContainer sync(GroupClassActivity activity) {
        return activity.findViewById(R.id.activity_group_class_sync_container);
    }

    /** Job 3: a document and an H5 courseware the teacher opens show as windows on both screens, and the teacher's move, scale and tap (on top) reach the student. */
    @Test
    public void teachersDocumentWindowOpensAndMovesForTheRoom() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1101", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1101", "小明");
        // The call's result must be null for the test to go on, and the picture URL points at the
        // local stub LiveServer so the image can load.
        assertNull(teacher.getRouter().getLiveRoom().getDocListVM()
                .addPictureDocument("doc-1", ".pdf", "集合讲义.pdf", 800, 600, LiveServer.start().url("http", "/files/whiteboard.png")));
        // A count of two means the student's list holds the new document plus one entry that was
        // there before.
        LiveTestSupport.idleUntil(() -> student.getRouter().getLiveRoom().getDocListVM().getDocList().size() == 2, "document added");

        // Enabling the courseware manager lists the documents. It is switched off again before the
        // window gestures below.
        teacher.getRouter().getSubjectByKey(EventKey.CoursewareManageEnable).onNext(true);
        LiveTestSupport.idleUntil(() -> GroupClassTestSupport.findText(teacher.getWindow().getDecorView(), "集合讲义") != null, "courseware list");
        // The touch goes to the row holding the title text, not to the text view itself.
        GroupClassTestSupport.touch((View) GroupClassTestSupport.findText(teacher.getWindow().getDecorView(), "集合讲义").getParent(), 0, 0);
        // Both screens must show exactly one PPT window before the courseware row is opened.
        LiveTestSupport.idleUntil(() -> sync(student).getPPTWindows().size() == 1 && sync(teacher).getPPTWindows().size() == 1, "document windows");
        GroupClassTestSupport.touch((View) GroupClassTestSupport.findText(teacher.getWindow().getDecorView(), "集合互动课件").getParent(), 0, 0);
        LiveTestSupport.idleUntil(() -> GroupClassTestSupport.findText(student.findViewById(R.id.activity_group_class_sync_container), "集合互动课件") != null, "courseware window at the student");
        teacher.getRouter().getSubjectByKey(EventKey.CoursewareManageEnable).onNext(false);

        // The window peeked here is the document's, as the title check on the student's copy later
        // confirms.
        PPTWindow window = sync(teacher).getPPTWindows().peek();
        // Touching before layout would hit a zero-sized view, so the test waits for a real width.
        LiveTestSupport.idleUntil(() -> window.getView().getWidth() > 0, "laid out");
        // A drag offset of (120, 60) must push the window right, giving a positive leftMargin for
        // the student to match.
        GroupClassTestSupport.touch(window.getView(), 120, 60);
        int left = ((FrameLayout.LayoutParams) window.getView().getLayoutParams()).leftMargin;
        assertTrue(left > 0);
        PPTWindow seen = sync(student).getPPTWindows().peek();
        // A tolerance of 2 px allows for rounding between the two screens.
        LiveTestSupport.idleUntil(() -> Math.abs(((FrameLayout.LayoutParams) seen.getView().getLayoutParams()).leftMargin - left) <= 2, "moved");
        assertNotNull(GroupClassTestSupport.findText(seen.getView(), "集合讲义.pdf"));

        View view = window.getView();
        int before = view.getLayoutParams().width;
        long t = SystemClock.uptimeMillis();
        // The down lands 4 px inside the bottom-right corner, where the scale handle is. The move
        // then goes 100 px right and 60 px down, so the width should grow by more than 50.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() - 4, view.getHeight() - 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, view.getWidth() + 96, view.getHeight() + 56, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, view.getWidth() + 96, view.getHeight() + 56, 0));
        int width = view.getLayoutParams().width;
        assertTrue(width > before + 50);
        LiveTestSupport.idleUntil(() -> Math.abs(seen.getView().getLayoutParams().width - width) <= 2, "scaled with its handle");

        List<String> actions = new ArrayList<>();
        // The subscription starts only now, so the list holds only updates sent after the resize.
        // A tap on the window must send a "stick" action to the room.
        student.getRouter().getLiveRoom().getObservableOfDocViewUpdate().subscribe(update -> actions.add(update.action));
        GroupClassTestSupport.touch(window.getView(), 0, 0);
        LiveTestSupport.idleUntil(() -> actions.contains("stick"), "window put on top for the room");
    }
}
