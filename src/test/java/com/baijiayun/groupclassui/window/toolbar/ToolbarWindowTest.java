/*
 * Checks drawing on the shared whiteboard from the teacher's toolbar, each result seen arriving on
 * the student's board. It covers a pen with a picked width and colour, text at a picked size, a
 * line from the shape popup, and a picture deleted through its settings. The tap and stroke
 * helpers build gestures and send them straight to the WhiteboardView. The shapes helper reads the
 * board's private shapeList by reflection, so each side's contents can be compared. Where a test
 * needs real sizes, screens are laid out at a fixed 1280x720 first.
 */
package com.baijiayun.groupclassui.window.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.baijiayun.groupclassui.GroupClassTestSupport.find;

import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baijiayun.groupclassui.GroupClassRoomTest;
import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.live.LiveServer;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolbarWindowTest extends GroupClassRoomTest {
    @Before
    public void grantMedia() {
        GroupClassTestSupport.grantMedia();
    }

    /** Job 9: the teacher picks pen, width and colour from the toolbar's popups and draws, then writes text at a picked size; both reach the student's board. */
    @Test
    public void drawsWithThePickedPenAndColour() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1501", "小明");
        // Both screens get a real size before any touch reaches their boards.
        layout(teacher);
        layout(student);
        // Pen, width and colour are picked in that order. The looper is drained before drawing so
        // the picks have been handled.
        teacher.findViewById(R.id.window_toolbar_pen).performClick();
        teacher.findViewById(R.id.window_draw_width_3).performClick();
        teacher.findViewById(R.id.window_toolbar_color).performClick();
        teacher.findViewById(R.id.window_color_panel_red_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WhiteboardView board = find(teacher.findViewById(R.id.activity_group_class_sync_container), WhiteboardView.class);
        stroke(board);
        WhiteboardView studentBoard = find(student.findViewById(R.id.activity_group_class_sync_container), WhiteboardView.class);
        // The teacher's own copy confirmed too: its echo closes the open popups.
        LiveTestSupport.idleUntil(() -> !shapes(studentBoard).isEmpty() && shapes(board).get(0).id != null, "stroke at the student");
        Shape stroke = shapes(studentBoard).get(0);
        // The stroke's paint colour must equal the red resource as resolved on the teacher's side.
        assertEquals(teacher.getColor(R.color.interactive_class_toolbar_red_1), stroke.getPaint().getColor());

        // Text tool, then the size popup, then size 24. The looper drains between steps so the
        // popup exists before its size button is clicked.
        teacher.findViewById(R.id.window_toolbar_text).performClick();
        teacher.findViewById(R.id.window_text_size).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        teacher.findViewById(R.id.window_text_size_24).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap at (120, 120) on the board sets where the text goes.
        tap(board, 120, 120);
        ((EditText) teacher.findViewById(R.id.window_message_send_et)).setText("A∪B");
        // Sending the typed text makes a text shape. The student's list then holds two shapes,
        // with the stroke first.
        teacher.findViewById(R.id.window_message_send_btn).performClick();
        LiveTestSupport.idleUntil(() -> shapes(studentBoard).size() == 2, "text at the student");
        assertEquals("A∪B", ((TextShape) shapes(studentBoard).get(1)).getText());
    }

    /** Job 9: a line picked from the shape popup reaches the student whole: the drawn ends, as a stroke. */
    @Test
    public void lineFromTheShapePopupArrivesWhole() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1501", "小明");
        teacher.findViewById(R.id.window_toolbar_graph).performClick();
        teacher.findViewById(R.id.window_graph_menu_line).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No layout is done in this test before the stroke reaches the board.
        stroke(find(teacher.findViewById(R.id.activity_group_class_sync_container), WhiteboardView.class));
        WhiteboardView studentBoard = find(student.findViewById(R.id.activity_group_class_sync_container), WhiteboardView.class);
        LiveTestSupport.idleUntil(() -> !shapes(studentBoard).isEmpty(), "line at the student");
        Shape line = shapes(studentBoard).get(0);
        assertTrue(line.isValid());
        RectF box = line.getBoundary();
        // The stroke runs from (20, 20) to (70, 50), and a line keeps only its ends. So the
        // rounded boundary is left 20, top 20, right 70, bottom 50.
        assertEquals("[20, 20, 70, 50]", "[" + Math.round(box.left) + ", " + Math.round(box.top) + ", " + Math.round(box.right) + ", " + Math.round(box.bottom) + "]");
        // The line must arrive drawn as an outline stroke, not a filled shape.
        assertEquals(Paint.Style.STROKE, line.getPaint().getStyle());
    }

    /** Job 9: a picture the teacher picks on the board with the select tool opens its settings, whose delete takes it off the student's board. */
    @Test
    public void pickedPictureOpensItsSettings() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1501", "小明");
        layout(teacher);
        layout(student);
        // A 64 by 64 picture pointing at the stub server's image. Publishing it on
        // GraphBitmapEnable places it on the teacher's board.
        LPUploadDocModel picture = new LPUploadDocModel();
        picture.url = LiveServer.start().url("http", "/files/whiteboard.png");
        picture.width = picture.height = 64;
        teacher.getRouter().getSubjectByKey(EventKey.GraphBitmapEnable).onNext(picture);
        WhiteboardView board = find(teacher.findViewById(R.id.activity_group_class_sync_container), WhiteboardView.class);
        WhiteboardView studentBoard = find(student.findViewById(R.id.activity_group_class_sync_container), WhiteboardView.class);
        LiveTestSupport.idleUntil(() -> shapes(board).size() == 1 && shapes(studentBoard).size() == 1, "picture on both boards");

        // With the select tool on, a tap at (10, 10) picks the picture and opens its settings.
        // Their clear button deletes it for the room.
        teacher.findViewById(R.id.window_toolbar_select).performClick();
        tap(board, 10, 10);
        teacher.findViewById(R.id.activity_bitmap_setting_clear).performClick();
        LiveTestSupport.idleUntil(() -> shapes(studentBoard).isEmpty(), "picture gone at the student");
    }

    /**
     * Sends a down and an up 50 ms apart at one point, then drains the main looper so the board's
     * handlers run before the caller reads its state.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static List<Shape> shapes(WhiteboardView board) {
        try {
            java.lang.reflect.Field field = WhiteboardView.class.getDeclaredField("shapeList");
            field.setAccessible(true);
            return (List<Shape>) field.get(board);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Draws from (20, 20) with five moves 16 ms apart, each 10 px right and 6 px down, then lifts
     * at (70, 50) at 100 ms and drains the looper.
     */
    private static void stroke(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 20 + i * 10, 20 + i * 6, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 70, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures the decor view at exactly 1280 by 720 px and lays it out from the origin, so every
     * child has a real size for touches.
     */
    private static void layout(GroupClassActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
    }
}
