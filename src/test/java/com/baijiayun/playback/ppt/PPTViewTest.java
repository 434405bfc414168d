package com.baijiayun.playback.ppt;

import com.baijiayun.playback.PBRoomActivity;
import com.baijiayun.playback.PlaybackTestSupport;
import com.baijiayun.playback.mocklive.PBRoomImpl;

import app.ppt.PPTViewType;
import app.ppt.board.draw.shape.OvalShape;
import app.ppt.shape.AppendingShape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PPTViewTest {

    /** The static PPT shows the page and the shapes that stand at the position, and follows a seek. */
    @Test
    public void showsThePageAndItsShapesAsTheClassReplays() throws Exception {
        PlaybackTestSupport.server();
        ActivityController<PBRoomActivity> controller = Robolectric.buildActivity(PBRoomActivity.class,
                PBRoomActivity.newIntent(RuntimeEnvironment.getApplication(), PlaybackTestSupport.CLASS_ID, 0, PlaybackTestSupport.TOKEN)).setup();
        PBRoomImpl room = (PBRoomImpl) controller.get().room;
        PPTView pptView = controller.get().pptView;
        PlaybackTestSupport.idleUntil(() -> room.roomData != null && pptView.staticPPT != null);
        assertEquals(PPTViewType.STATIC, pptView.pptViewType);
        for (int second = 1; second <= 9; second++) {
            room.signalEngine.updatePosition(second);
        }
        WhiteboardView whiteboard = pptView.staticPPT;
        // sh1 is drawn at 3 s and deleted at 8 s; the stroke from 5 s stays.
        PlaybackTestSupport.idleUntil(() -> whiteboard.mPageIndex == 1 && whiteboard.shapeList.size() == 1
                && whiteboard.getDrawable() != null, whiteboard.shapeList);
        assertTrue(whiteboard.shapeList.peek() instanceof AppendingShape);
        assertEquals(160, whiteboard.getCurrentWidth());

        room.signalEngine.seekTo(12);
        PlaybackTestSupport.idleUntil(() -> whiteboard.mPageIndex == 2 && whiteboard.shapeList.size() == 1
                && whiteboard.shapeList.peek() instanceof OvalShape, whiteboard.shapeList);
        controller.destroy();
    }
}
