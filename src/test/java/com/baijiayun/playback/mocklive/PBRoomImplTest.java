/*
 * Checks two ways into a recorded class. Through PBRoomActivity, the activity builds the room,
 * shares its player with it and reaches success. Through BJYPlayerSDK.newPlayBackRoom with no
 * player, the launch reports three of four steps and then an error. Both tests start the server
 * first with PlaybackTestSupport.server and wait on the main looper with idleUntil instead of
 * blocking.
 */
package com.baijiayun.playback.mocklive;

import android.content.Intent;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.PBRoomActivity;
import com.baijiayun.playback.PlaybackTestSupport;
import com.baijiayun.playback.context.LPError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PBRoomImplTest {

    /**
     * A playback section of the course page opens the playback screen, which enters the class: four
     * launch steps, then success.
     */
    @Test
    public void entersTheRecordedClassFromACoursesPlaybackSection() throws Exception {
        PlaybackTestSupport.server();
        // the intent the course helpers build from the section's play info (room 900004 in api.json)
        Intent section = PBRoomActivity.newIntent(RuntimeEnvironment.getApplication(), 900004L, 0L, "pb4101");
        ActivityController<PBRoomActivity> controller = Robolectric.buildActivity(PBRoomActivity.class, section).setup();
        PBRoomActivity activity = controller.get();
        assertTrue(activity.room instanceof PBRoomImpl);
        // The activity and the room hold the same player object.
        assertSame(activity.player, activity.room.getPlayer());
        // Launch counts as finished when roomData is set and the status text is empty; the status
        // text is shown if the wait times out.
        PlaybackTestSupport.idleUntil(() -> ((PBRoomImpl) activity.room).roomData != null && activity.statusView.getText().length() == 0,
                activity.statusView.getText());
        assertEquals(900004L, activity.room.getRoomId());
        // The expression map is filled during entry, with [smile] among its keys.
        assertTrue(activity.room.getChatVM().getExpressions().containsKey("[smile]"));
        controller.destroy();
    }

    /** Without a bound player the launch ends in an error instead of success. */
    @Test
    public void entersWithoutAPlayerAndFails() throws Exception {
        PlaybackTestSupport.server();
        // No player is bound to this room, which is what makes the launch fail.
        PBRoom room = BJYPlayerSDK.newPlayBackRoom(RuntimeEnvironment.getApplication(), PlaybackTestSupport.CLASS_ID, 0, PlaybackTestSupport.TOKEN);
        List<Object> events = new ArrayList<>();
        room.enterRoom(new LPLaunchListener() {
            @Override
            public void onLaunchSuccess(PBRoom pbRoom) {
                events.add("success");
            }

            @Override
            public void onLaunchError(LPError error) {
                events.add(error);
            }

            @Override
            public void onLaunchSteps(int step, int total) {
                events.add(step + "/" + total);
            }
        });
        // The wait is for the error, not for success; the event list is the timeout message.
        PlaybackTestSupport.idleUntil(() -> events.stream().anyMatch(e -> e instanceof LPError), events);
        // Events are recorded in arrival order: steps 1 to 3 of 4, then the error in place of a
        // fourth step.
        assertEquals(List.of("1/4", "2/4", "3/4"), events.subList(0, 3));
        assertEquals(LPError.CODE_ERROR_UNKNOWN, ((LPError) events.get(3)).getCode());
        room.quitRoom();
    }
}
