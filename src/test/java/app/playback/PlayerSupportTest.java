/*
 * Checks three playback helpers under Robolectric. The room activity uploads logs and play clicks
 * to the stub ApiServer. BreakPointMemory keeps resume positions that a new instance reads back.
 * PlayerStatisticsHelper takes a uuid from a video address. The server's playback_logs and
 * playback_clicks arrays are read after waits that expect entries to appear in them.
 */
package app.playback;

import android.content.Context;
import android.os.Bundle;

import app.playback.log.LogReporter;
import app.playback.memory.BreakPointMemory;
import app.playback.stats.PlayerStatisticsHelper;

import com.baijiayun.playback.PBRoomActivity;
import com.baijiayun.playback.PlaybackTestSupport;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlayerSupportTest {

    /** A replay sends its log to the log store the partner config names, and its play clicks to the counter. */
    @Test
    public void uploadsLogsAndClicksOfAReplay() throws Exception {
        ApiServer server = PlaybackTestSupport.server();
        JsonArray logs = server.data.getAsJsonArray("playback_logs");
        JsonArray clicks = server.data.getAsJsonArray("playback_clicks");
        ActivityController<PBRoomActivity> controller = Robolectric.buildActivity(PBRoomActivity.class,
                PBRoomActivity.newIntent(RuntimeEnvironment.getApplication(), PlaybackTestSupport.CLASS_ID, 0, PlaybackTestSupport.TOKEN)).setup();
        // The wait needs an empty status text and at least one click.
        PlaybackTestSupport.idleUntil(() -> controller.get().statusView.getText().length() == 0 && clicks.size() > 0, clicks);
        // A click is not enough: the wait holds until one of the clicks carries the play event.
        PlaybackTestSupport.idleUntil(() -> clicks.toString().contains("\"event\":\"play\""), clicks);
        assertEquals("1001", clicks.get(0).getAsJsonObject().get("fid").getAsString());

        // Pending logs are uploaded explicitly before the wait on the log array.
        LogReporter.getInstance().uploadPending();
        PlaybackTestSupport.idleUntil(() -> logs.size() > 0);
        assertTrue(logs.get(0).getAsString().contains("enterRoom 4/4,enterRoom success"));
        controller.destroy();
    }

    /** Resume positions are kept per video across runs, and a video watched to its end is dropped. */
    @Test
    public void keepsResumePositionsPerVideo() {
        Context context = RuntimeEnvironment.getApplication();
        BreakPointMemory memory = new BreakPointMemory(context);
        // Video 1001 is saved with saveProgressNow and video 1002 with saveProgress. The asserts
        // expect a fresh instance to see 30 for the first and 0 for the second.
        memory.saveProgressNow(1001, 30, 60);
        memory.saveProgress(1002, 12, 60);
        BreakPointMemory next = new BreakPointMemory(context);
        assertEquals(30, next.getSavedPosition(1001));
        assertEquals(0, next.getSavedPosition(1002));
        // A position of 58 out of 60 counts as watched to the end, so a new instance reads 0 for
        // that video.
        next.saveProgressNow(1001, 58, 60);
        assertEquals(0, new BreakPointMemory(context).getSavedPosition(1001));
    }

    /** Play reports carry the uuid the player put on the video's address. */
    @Test
    public void reportsTheUuidOfTheVideoAddress() {
        PlayerStatisticsHelper stats = new PlayerStatisticsHelper();
        Bundle source = new Bundle();
        // The address goes in under string_data; the asserts expect the value of its uuid query
        // parameter to become stats.uuid.
        source.putString("string_data", "https://cdn.example.com/lesson.mp4?uuid=5f3a9c");
        stats.onPlayerEvent(-99001, source);
        assertEquals("5f3a9c", stats.uuid);
    }
}
