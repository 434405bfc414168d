/*
 * Checks LegacyPlayer on a bundled video file, and checks the slot accounting of
 * BJYInternalMediaPlayer, under Robolectric. The first test plays the file copied into app storage
 * and reads back event codes, duration, width, position and the paused state. The second fills
 * every native player slot and then shows that an extra player neither starts nor frees a slot.
 */
package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baijiayun.player.BJYInternalMediaPlayer;
import com.baijiayun.player.BJYMediaPlayerConstants.MultiPlayerConfig;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class LegacyPlayerTest {

    /**
     * Copies the resource over any earlier copy, so each run starts from the same file in the
     * application's files directory.
     */
    static File videoFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lesson.mp4");
        Files.copy(LegacyPlayerTest.class.getResourceAsStream("/stub/video/lesson.mp4"), file.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /**
     * Polls at most 200 times, idling the main looper and then sleeping 25 ms each round so that
     * posted callbacks can run. That gives about 5 seconds before the final assert fails.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void nativeEngineOpensPlaysAndPausesALocalFile() throws Exception {
        LegacyPlayer player = new LegacyPlayer(RuntimeEnvironment.getApplication());
        List<Integer> events = new ArrayList<>();
        player.setOnPlayerEventListener((code, bundle) -> events.add(code));
        VideoDataSourceHelper source = new VideoDataSourceHelper();
        source.makeLocalVideoItem(videoFile().getPath());

        player.setDataSource(source);
        // Waits for event code -99004. Codes -99018 and -99017 must already have arrived by then.
        await(() -> events.contains(-99004));

        assertTrue(events.contains(-99018));
        assertTrue(events.contains(-99017));
        assertEquals(60000, player.getDuration());
        assertEquals(640, player.getVideoWidth());
        // Position is polled rather than read once, since it rises only while playback runs.
        await(() -> player.getCurrentPosition() > 0);

        player.pause();
        // pause must change the state at once and must have emitted -99005 by the time it returns.
        assertEquals(PlayerStatus.STATE_PAUSED, player.getPlayerState());
        assertTrue(events.contains(-99005));
        player.destroy();
    }

    /** A player made while every native slot is taken drives none, and frees none on release. */
    @Test
    public void aPlayerBeyondTheSlotsLeavesTheOthersTheirSlots() {
        List<BJYInternalMediaPlayer> holders = new ArrayList<>();
        // Creates players until no entry of MultiPlayerConfig.player is 0. The check below expects
        // exactly two slots, both set to 1.
        while (IntStream.of(MultiPlayerConfig.player).anyMatch(slot -> slot == 0)) {
            holders.add(new BJYInternalMediaPlayer());
        }
        // The support flag is saved here and restored afterwards through setSupportBJYPlayer, so
        // whatever the extra player's failed init does to it does not reach later tests.
        boolean supported = BJYInternalMediaPlayer.isSupportBJYPlayer();
        BJYInternalMediaPlayer extra = new BJYInternalMediaPlayer();

        // With no free slot, init returns false, and release must leave both slots at 1.
        assertFalse(extra.init(1960, 480));
        extra.release();
        assertArrayEquals(new int[]{1, 1}, MultiPlayerConfig.player);
        extra.setSupportBJYPlayer(supported);
        holders.forEach(BJYInternalMediaPlayer::release);
    }
}
