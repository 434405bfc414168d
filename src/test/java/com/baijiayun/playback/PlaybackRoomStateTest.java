/*
 * Opens the playback screen for a recorded class and steps its signal replay second by second up
 * to 13. It then checks what the room's view models and the screen's chat view hold: the
 * announcement, user count, online user, media play state, document list, answer sheet and two
 * chat messages. The static user-signal flag is set before the activity is built and cleared after
 * the test. Last, the teacher-only message mode narrows the chat to one message.
 */
package com.baijiayun.playback;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.playback.viewmodel.ToolBoxVM;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlaybackRoomStateTest {

    @After
    public void tearDown() {
        // The flag is static, so clearing it keeps other tests on the default.
        BJYPlayerSDK.enablePlaybackUserSignal = false;
    }

    /** What the screen's view models hold as the recorded class replays to 13 s. */
    @Test
    public void viewModelsFollowTheReplay() throws Exception {
        PlaybackTestSupport.server();
        // Set before the activity is built, so the room is created with user signals on.
        BJYPlayerSDK.enablePlaybackUserSignal = true;
        ActivityController<PBRoomActivity> controller = Robolectric.buildActivity(PBRoomActivity.class,
                PBRoomActivity.newIntent(RuntimeEnvironment.getApplication(), PlaybackTestSupport.CLASS_ID, 0, PlaybackTestSupport.TOKEN)).setup();
        PBRoomImpl room = (PBRoomImpl) controller.get().room;
        // An empty status text is taken as the launch having finished.
        PlaybackTestSupport.idleUntil(() -> room.roomData != null && controller.get().statusView.getText().length() == 0);

        List<IAnnouncementModel> notices = new ArrayList<>();
        List<Integer> userCounts = new ArrayList<>();
        List<Boolean> playMedia = new ArrayList<>();
        List<LPAnswerModel> answers = new ArrayList<>();
        room.getObservableOfAnnouncementChange().subscribe(notices::add);
        room.getObservableOfUserNumberChange().subscribe(userCounts::add);
        room.getObservableOfPlayMedia().subscribe(playMedia::add);
        ToolBoxVM toolBox = room.getToolBoxVM();
        // The tool box is started and subscribed before any position update, so the replayed
        // answer sheet is caught.
        toolBox.start();
        toolBox.getObservableOfAnswerStart().subscribe(answers::add);
        // the chat segment is in before the replay moves on, as when a class starts playing
        PlaybackTestSupport.idleUntil(() -> room.signalEngine.analysisEngine.messageSource.getSegments()[0].enabled);
        // Positions go in one second at a time, so every signal between 1 and 13 is passed in
        // order rather than jumping straight to the end.
        for (int second = 1; second <= 13; second++) {
            room.signalEngine.updatePosition(second);
        }
        // The message count is what the timeout message reports.
        PlaybackTestSupport.idleUntil(() -> !answers.isEmpty() && room.getChatVM().getMessageCount() == 2, room.getChatVM().getMessageCount());

        assertTrue(notices.stream().anyMatch(notice -> notice.getContent().equals("Welcome to lesson 1")));
        assertTrue(userCounts.contains(2));
        assertEquals("Lily", room.getOnlineUserVM().getUserById("11").getName());
        assertTrue(playMedia.contains(true));
        assertEquals(4, room.getDocListVM().getDocList().size());
        assertEquals("1/2 > 1/3 ?", answers.get(0).getDescription());
        // The second row of the chat view's text is the student's greeting, so the view shows the
        // replayed messages in order.
        assertEquals("Lily: Hi teacher", controller.get().chatView.getText().toString().split("\n")[1]);

        room.setMessageModeTAOnly(true);
        // Teacher-only mode leaves one message, the teacher's.
        PlaybackTestSupport.idleUntil(() -> room.getChatVM().getMessageCount() == 1);
        assertEquals("Ms Wang", room.getChatVM().getMessage(0).getFrom().getName());
        controller.destroy();
    }
}
