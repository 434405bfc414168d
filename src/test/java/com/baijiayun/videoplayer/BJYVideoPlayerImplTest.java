/*
 * Drives the player built by VideoPlayerFactory through online, token-refresh, downloaded-file and
 * local-path sources under Robolectric, with PlaybackTestSupport.server() called before each
 * player is built. setUp gives every test a fresh player with a new bound view and an error
 * listener that appends each reported code to errors, so tests can assert which failures came and
 * in which order. Tests then wait with await, which idles the looper until a condition holds,
 * before checking status, duration, position and video info. tearDown releases whichever player
 * the test left in the field.
 */
package com.baijiayun.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.PlaybackTestSupport;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;


@RunWith(RobolectricTestRunner.class)
public class BJYVideoPlayerImplTest {

    private Application app;
    private IBJYVideoPlayer player;
    /**
     * Error codes in arrival order; JUnit builds a new test instance per test, so each test starts
     * with an empty list.
     */
    private final List<Integer> errors = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before the player exists so the playback support is in place before the first setup
        // call.
        PlaybackTestSupport.server();
        player = new VideoPlayerFactory.Builder().setContext(app).build();
        player.bindPlayerView(VideoPlayerFactory.createPlayerView(app));
        // Registered before any setup call, so even errors reported synchronously, as in
        // localPathErrors, are already in the list when the test asserts.
        player.addOnPlayerErrorListener(error -> errors.add(error.getCode()));
    }

    @After
    public void tearDown() {
        player.release();
    }

    /**
     * Used wherever the player reaches a state asynchronously; asserting without it would read a
     * state that has not arrived yet.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        PlaybackTestSupport.idleUntil(condition);
    }

    /**
     * Copies the bundled video into downloads/ under the files directory; mkdirs is needed because
     * Files.copy does not create parent folders, and REPLACE_EXISTING keeps a second copy to the
     * same path from throwing.
     */
    private File lessonFile() throws Exception {
        File file = new File(app.getFilesDir(), "downloads/lesson_1001.mp4");
        file.getParentFile().mkdirs();
        Files.copy(getClass().getResourceAsStream("/stub/video/lesson.mp4"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    @Test
    public void onlineVideoIsFetchedWithItsDefaultDefinitionAndPlays() throws Exception {
        player.setupOnlineVideoWithId(1001, "token-1001");

        await(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED);
        // Expected duration, default definition and title for video 1001.
        assertEquals(60, player.getDuration());
        assertEquals(VideoDefinition.HD, player.getVideoInfo().getDefinition());
        assertEquals("Fractions, lesson 1", player.getVideoInfo().getVideoTitle());
    }

    @Test
    public void refusedTokenAsksTheListenerForANewOneAndPlaysWithIt() throws Exception {
        List<Long> asked = new ArrayList<>();
        // The listener gets the refused video's id and a callback; answering through
        // onTokenFetchSuccess with a valid token lets playback go on.
        player.setOnTokenInvalidListener((videoId, listener) -> {
            asked.add(videoId);
            listener.onTokenFetchSuccess("token-1001");
        });

        player.setupOnlineVideoWithId(1001, "expired");

        await(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED);
        // Exactly one token request, for video 1001, and the recovery reports no error.
        assertEquals(List.of(1001L), asked);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void downloadedVideoPlaysFromItsFile() throws Exception {
        File file = lessonFile();
        DownloadModel model = new DownloadModel();
        model.videoId = 1001;
        model.targetFolder = file.getParent();
        model.targetName = file.getName();
        model.definition = VideoDefinition.HD;
        model.videoDuration = 60000;

        player.setupLocalVideoWithDownloadModel(model);

        await(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED);
        assertTrue(player.isPlayLocalVideo());
        assertEquals(60, player.getDuration());
    }

    @Test
    public void localPathErrors() throws Exception {
        // Both local-path failures are asserted right away without await, so they are reported
        // synchronously: -6 for the http URL first, then -7 for the absent file.
        player.setupLocalVideoWithFilePath("http://127.0.0.1/lesson.mp4");
        player.setupLocalVideoWithFilePath(new File(app.getFilesDir(), "missing.mp4").getPath());
        assertEquals(List.of(-6, -7), errors);

        DownloadModel gone = new DownloadModel();
        gone.targetFolder = app.getFilesDir().getPath();
        gone.targetName = "deleted.mp4";
        gone.definition = VideoDefinition.HD;
        // A download model whose file is absent fails asynchronously, hence the wait for a third
        // error before reading it.
        player.setupLocalVideoWithDownloadModel(gone);
        await(() -> errors.size() == 3);
        assertEquals(10081, (int) errors.get(2));
        // Reads the impl's internal player field, which is an IjkPlayer even after these failures.
        assertTrue(((BJYVideoPlayerImpl) player).player instanceof app.player.ijk.IjkPlayer);

        // After three failed setups the same player still plays a real file.
        player.setupLocalVideoWithFilePath(lessonFile().getPath());
        await(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED);
    }

    @Test
    public void controlsPauseSeekRateDefinitionAndLifecycle() throws Exception {
        player.setupOnlineVideoWithId(1001, "token-1001");
        await(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED);

        player.setPlayRate(2f);
        // At rate 2, five seconds of looper time move the position by 5 × 2 = 10 seconds from the
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(10, player.getCurrentPosition());
        player.setPlayRate(3f);
        // Rate 3 is not applied; the rate stays at 2.
        assertEquals(2f, player.getPlayRate(), 0);

        player.pause();
        assertEquals(PlayerStatus.STATE_PAUSED, player.getPlayerStatus());
        // Seeking works while paused; the position reaches 30 without resuming.
        player.seek(30);
        await(() -> player.getCurrentPosition() == 30);

        // SD is accepted and playback restarts in it, while 1080P returns false and leaves the
        // switch to SD in force.
        assertTrue(player.changeDefinition(VideoDefinition.SD));
        assertFalse(player.changeDefinition(VideoDefinition._1080P));
        await(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED);
        assertEquals(VideoDefinition.SD, player.getVideoInfo().getDefinition());

        // With background audio off, the lifecycle calls drive playback: onPause pauses and
        // onResume starts again.
        player.supportBackgroundAudio(false);
        ((BJYVideoPlayerImpl) player).onPause();
        assertEquals(PlayerStatus.STATE_PAUSED, player.getPlayerStatus());
        ((BJYVideoPlayerImpl) player).onResume();
        assertEquals(PlayerStatus.STATE_STARTED, player.getPlayerStatus());
    }

    @Test
    public void loopingStartsOverAndStopEnds() throws Exception {
        // Looping is turned on before the video is set up.
        player.supportLooping(true);
        player.setupOnlineVideoWithId(1001, "token-1001");
        await(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED);

        // Seventy seconds is past the 60-second end, so a looping player is still started with its
        // position wrapped back below 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(PlayerStatus.STATE_STARTED, player.getPlayerStatus());
        assertTrue(player.getCurrentPosition() < 60);

        player.supportLooping(false);
        // With looping off, another 60 seconds from a position below 60 runs past the end, so
        // playback completes and stop then moves it to stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(PlayerStatus.STATE_PLAYBACK_COMPLETED, player.getPlayerStatus());
        player.stop();
        assertEquals(PlayerStatus.STATE_STOPPED, player.getPlayerStatus());
    }

    @Test
    public void resumePositionIsKeptPerVideo() throws Exception {
        // The setUp player is released and replaced by one with break-point play; tearDown
        // releases whichever is last.
        player.release();
        player = new VideoPlayerFactory.Builder().setContext(app).setSupportBreakPointPlay(true).build();
        player.bindPlayerView(VideoPlayerFactory.createPlayerView(app));
        player.setupOnlineVideoWithId(1001, "token-1001");
        await(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED);
        // Twenty seconds at the default rate put the position at about 20 before pause and
        // release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        player.pause();
        player.release();

        player = new VideoPlayerFactory.Builder().setContext(app).setSupportBreakPointPlay(true).build();
        player.bindPlayerView(VideoPlayerFactory.createPlayerView(app));
        player.setupOnlineVideoWithId(1001, "token-1001");
        // A new player for the same video must resume near the saved point: at least 20 and, per
        // the next line, under 25, so it neither restarts from 0 nor jumps ahead.
        await(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED && player.getCurrentPosition() >= 20);
        assertTrue(player.getCurrentPosition() < 25);
    }
}
