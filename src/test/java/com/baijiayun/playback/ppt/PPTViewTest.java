package com.baijiayun.playback.ppt;

import com.baijiayun.playback.PBRoomActivity;
import com.baijiayun.playback.PlaybackTestSupport;
import com.baijiayun.playback.mocklive.PBRoomImpl;

import app.ppt.PPTViewType;
import app.ppt.board.draw.shape.RectShape;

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

    /**
     * Online, an animated document plays in the H5 page: once the page has its documents it is
     * turned to the replayed page, and when it reports the page shown, the whiteboard on top
     * draws that page's shapes.
     */
    @Test
    public void animatedPptTurnsToTheReplayedPageAndDrawsItsShapes() throws Exception {
        PlaybackTestSupport.server();
        ActivityController<PBRoomActivity> controller = Robolectric.buildActivity(PBRoomActivity.class,
                PBRoomActivity.newIntent(RuntimeEnvironment.getApplication(), PlaybackTestSupport.CLASS_ID, 0, PlaybackTestSupport.TOKEN)).setup();
        PBRoomImpl room = (PBRoomImpl) controller.get().room;
        PPTView pptView = controller.get().pptView;
        // Wait for both the room data and the animated view before checking the view type, since
        // neither exists right after setup.
        PlaybackTestSupport.idleUntil(() -> room.roomData != null && pptView.animPPT != null);
        assertEquals(PPTViewType.ANIM, pptView.pptViewType);
        // Replaying seconds 1 to 4 reaches a page change for d1; the H5 page has not reported
        // loading yet, so the change is held in skippedChangeModel instead of being sent.
        for (int second = 1; second <= 4; second++) {
            room.signalEngine.updatePosition(second);
        }
        PlaybackTestSupport.idleUntil(() -> pptView.skippedChangeModel != null && "d1".equals(pptView.skippedChangeModel.docId));

        // what the page sends once loaded, and after it has turned
        pptView.animPPT.animPPTView.send("{\"name\":\"rs_send\",\"data\":{\"message_type\":\"doc_all_req\"}}");
        // Once doc_all_req arrives the view counts as loaded, and the held change is sent and
        // cleared.
        PlaybackTestSupport.idleUntil(() -> pptView.isLoadFinish && pptView.skippedChangeModel == null);
        // Shapes are drawn only after page_change_end; page 0 of d1 is expected to hold one
        // rectangle.
        pptView.animPPT.animPPTView.send("{\"name\":\"page_change_end\",\"data\":{\"doc_id\":\"d1\",\"page\":0,\"step\":0,\"width\":320,\"height\":180}}");
        WhiteboardView whiteboard = pptView.animPPT.getWhiteboard();
        PlaybackTestSupport.idleUntil(() -> whiteboard.shapeList.size() == 1, whiteboard.shapeList);
        assertTrue(whiteboard.shapeList.peek() instanceof RectShape);
        assertEquals("d1", whiteboard.getDocId());
        controller.destroy();
    }
}
