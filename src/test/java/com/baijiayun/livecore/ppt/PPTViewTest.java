/*
 * Robolectric tests of PPTView's whiteboard drawing and shape sync. Each test builds a bare
 * Activity holding a LinearLayout and enters one or more rooms through LiveTestSupport. Every room
 * gets a 640×360 PPTView attached to it. Drawing is simulated by synthetic drags on the first
 * WhiteboardView whose page picture has loaded. Results are read through a ShapeVM receiver on a
 * room, either one shape update at a time or as a page's whole shape list requested afterwards.
 * show() records every room and view so @After can destroy and quit them, and @Before asks
 * LiveTestSupport for a fresh server before each test.
 */
package com.baijiayun.livecore.ppt;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class PPTViewTest {
    /**
     * Filled by show() and by rooms entered directly; quit() empties neither list, and each test
     * gets a new instance.
     */
    private final List<LiveRoomImpl> rooms = new ArrayList<>();
    private final List<PPTView> views = new ArrayList<>();

    @Before
    public void freshServer() {
        LiveTestSupport.freshServer();
    }

    @After
    public void quit() {
        // Views are destroyed before their rooms quit, so no view is left attached to a room that
        // has already left.
        for (PPTView view : views) {
            view.destroy();
        }
        for (LiveRoomImpl room : rooms) {
            room.quitRoom();
        }
    }

    private PPTView show(Activity activity, LinearLayout column, String code, String name) throws Exception {
        LiveRoomImpl room = LiveTestSupport.enter(code, name);
        rooms.add(room);
        PPTView view = new PPTView(activity);
        views.add(view);
        // The view is added to the column before it is attached to the room. In a vertical column
        // the first view shown sits above the second.
        column.addView(view, new LinearLayout.LayoutParams(640, 360));
        view.attachLiveRoom(room);
        return view;
    }

    /** The page of the static pages on screen, once its picture is in. */
    private static WhiteboardView board(PPTView view) {
        // Returns null until a page picture has loaded, so callers poll it with idleUntil.
        return find(view);
    }

    private static WhiteboardView find(View view) {
        // A current width above zero is the readiness test: a WhiteboardView without its picture
        // is skipped, and the search goes on depth-first.
        if (view instanceof WhiteboardView && ((WhiteboardView) view).getCurrentWidth() > 0) {
            return (WhiteboardView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WhiteboardView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Five evenly spaced moves at 20 ms steps. For example, from (100,80) to (140,200) the
        // moves pass through (108,104), (116,128), (124,152), (132,176) and (140,200), and the up
        // follows at 200 ms.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void shapesDrawnByTheTeacherReachTheStudent() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(column);
        PPTView teacherView = show(activity, column, "tea1101", "王老师");
        PPTView studentView = show(activity, column, "stu1101", "小明");
        LiveTestSupport.idleUntil(() -> board(teacherView) != null && board(studentView) != null, "static pages");

        List<LPConstants.ShapeType> received = new ArrayList<>();
        // The receiver sits on the student's room, index 1, and records the shape type of each
        // update it gets.
        rooms.get(1).newShapeVM(new Receiver(received, null));
        teacherView.setPPTCanvasMode(true);
        LPConstants.ShapeType[] types = {LPConstants.ShapeType.Rect, LPConstants.ShapeType.Oval,
                LPConstants.ShapeType.Arrow, LPConstants.ShapeType.StraightLine, LPConstants.ShapeType.Triangle};
        for (int i = 0; i < types.length; i++) {
            teacherView.setShapeType(types[i]);
            // Edit mode is set again after each shape type change, before every drag.
            teacherView.setPPTEditMode(LPConstants.PPTEditMode.ShapeMode);
            // Each drag is moved 60 px right of the last so the shapes do not overlap. For
            // example, i = 2 drags from (220,80) to (260,200).
            drag(board(teacherView), 100 + i * 60, 80, 140 + i * 60, 200);
        }
        // Waits for the shapes to reach both the student's board and the receiver, then checks
        // they arrived in drawing order.
        LiveTestSupport.idleUntil(() -> !board(studentView).isShapeListEmpty() && received.size() == types.length, received);
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], received.get(i));
        }

        // Someone coming in later finds the drawing on the page.
        List<LPShapeModel> all = new ArrayList<>();
        LiveRoomImpl late = LiveTestSupport.enter("stu1101", "小刚");
        rooms.add(late);
        // Page "0", index 0, is the page the drawing went on, so a later joiner's full-page
        // request returns every shape drawn.
        late.newShapeVM(new Receiver(null, all)).requestPageAllShape("0", 0);
        LiveTestSupport.idleUntil(() -> all.size() == types.length, all);
    }

    @Test
    public void rectDrawnUpAndLeftKeepsItsSize() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout column = new LinearLayout(activity);
        activity.setContentView(column);
        PPTView teacherView = show(activity, column, "tea1101", "王老师");
        LiveTestSupport.idleUntil(() -> board(teacherView) != null, "static page");

        teacherView.setPPTCanvasMode(true);
        teacherView.setShapeType(LPConstants.ShapeType.Rect);
        teacherView.setPPTEditMode(LPConstants.PPTEditMode.ShapeMode);
        // Dragging from lower right to upper left gives an end point above and to the left of the
        // start.
        drag(board(teacherView), 300, 250, 200, 100);
        List<LPShapeModel> all = new ArrayList<>();
        rooms.get(0).newShapeVM(new Receiver(null, all)).requestPageAllShape("0", 0);
        LiveTestSupport.idleUntil(() -> all.size() == 1, all);
        // Unequal start and end coordinates show the rect kept a non-zero width and height.
        assertNotEquals(all.get(0).x, all.get(0).endX);
        assertNotEquals(all.get(0).y, all.get(0).endY);
    }

    @Test
    public void doodleLeavingThePageIsSentOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout column = new LinearLayout(activity);
        activity.setContentView(column);
        PPTView teacherView = show(activity, column, "tea1101", "王老师");
        LiveTestSupport.idleUntil(() -> board(teacherView) != null, "static page");

        List<LPConstants.ShapeType> received = new ArrayList<>();
        // The receiver is on the teacher's own room, so it counts what the teacher's drawing sends
        // out.
        rooms.get(0).newShapeVM(new Receiver(received, null));
        teacherView.setPPTCanvasMode(true);
        teacherView.setShapeType(LPConstants.ShapeType.Doodle);
        teacherView.setPPTEditMode(LPConstants.PPTEditMode.ShapeMode);
        // The doodle ends at negative coordinates, outside the page, before the Rect is drawn
        // inside it.
        drag(board(teacherView), 200, 150, -40, -40);
        teacherView.setShapeType(LPConstants.ShapeType.Rect);
        drag(board(teacherView), 200, 100, 300, 250);
        LiveTestSupport.idleUntil(() -> received.contains(LPConstants.ShapeType.Rect), received);
        // Two updates in all, the doodle and the rect, means the doodle that left the page was
        // sent exactly once.
        assertEquals(2, received.size());
    }

    @Test
    public void animSwitchBeforeARoomIsAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without an attached room, enabling the animated PPT reports false.
        assertFalse(new PPTView(activity).setAnimPPTEnable(true));
    }

    /** Takes the shapes the room hands out: drawn one by one, or a page's all at once. */
    private static final class Receiver implements ShapeVM.LPShapeReceiverListener {
        /**
         * Either list may be null: per-shape updates are recorded only when added is set, and
         * full-page lists only when all is set.
         */
        private final List<LPConstants.ShapeType> added;
        private final List<LPShapeModel> all;

        Receiver(List<LPConstants.ShapeType> added, List<LPShapeModel> all) {
            this.added = added;
            this.all = all;
        }

        @Override
        public void appendShape(LPResRoomShapeSingleModel model) {
        }

        @Override
        public void drawAllShape(LPResRoomShapeMultipleModel model) {
            // A page reply with a null shape list adds nothing.
            if (all != null && model.shapeList != null) {
                all.addAll(model.shapeList);
            }
        }

        @Override
        public void deleteShape(LPResRoomShapeDelModel model) {
        }

        @Override
        public void deleteAllShape(LPResRoomShapeDelModel model) {
        }

        @Override
        public void deleteAllShape(LPMockClearCacheModel model) {
        }

        @Override
        public void updateShape(LPResRoomShapeMultipleModel model) {
        }

        @Override
        public void updateShapeInfo(LPResRoomShapeSingleModel model) {
            if (added != null) {
                // Records the shape type carried in the update, in arrival order.
                added.add(model.shape.name);
            }
        }
    }
}
