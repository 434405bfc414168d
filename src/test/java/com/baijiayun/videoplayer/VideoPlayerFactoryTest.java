/*
 * Robolectric tests of the player built by VideoPlayerFactory and of its surface render view. The
 * first test shows that a player refuses local playback until a view is bound, then plays an
 * online video from the local server with the looping and preferred-definition choices made in the
 * builder. The second measures a render view directly to check how the ORIGIN aspect ratio fits a
 * video wider than its view.
 */
package com.baijiayun.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.playback.PlaybackTestSupport;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.baijiayun.videoplayer.render.RenderSurfaceView;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerFactoryTest {

    @Test
    public void builtPlayerPlaysInItsViewAndNotBeforeItIsBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlaybackTestSupport.server();
        BJYVideoPlayerImpl player = (BJYVideoPlayerImpl) new VideoPlayerFactory.Builder().setContext(app)
                .setSupportLooping(true).setPreferredDefinitions(Collections.singletonList(VideoDefinition.SD)).build();
        BJYPlayerView view = VideoPlayerFactory.createPlayerView(app);
        File video = new File(app.getFilesDir(), "lesson.mp4");
        // The stub video is copied into files storage so the local-path call below gets a real
        // file.
        java.nio.file.Files.copy(getClass().getResourceAsStream("/stub/video/lesson.mp4"), video.toPath());

        // Setting up a video before bindPlayerView throws IllegalStateException, even when the
        // file exists.
        assertThrows(IllegalStateException.class, () -> player.setupLocalVideoWithFilePath(video.getPath()));

        player.bindPlayerView(view);
        assertTrue(view.mRender instanceof RenderSurfaceView);
        // Binding places a surface render as the view's first child.
        assertEquals(view.mRender.getRenderView(), view.getChildAt(0));
        player.setupOnlineVideoWithId(1001, "token-1001");
        PlaybackTestSupport.idleUntil(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED);
        // The SD definition asked for in the builder is the one played, and looping reaches the
        // underlying player.
        assertEquals(VideoDefinition.SD, player.getVideoInfo().getDefinition());
        assertTrue(player.player.isLooping());
        assertEquals(640, view.getVideoWidth());
        player.release();
    }

    /** At its original size, a video wider than its view is scaled down whole, not squashed. */
    @Test
    public void originalSizeKeepsTheShapeOfAVideoWiderThanItsView() {
        // The view is given a 640 x 360 video and exact specs of 320 x 480. Width is the limiting
        // side, so the scale is 320 / 640 = 0.5 and the height becomes 360 * 0.5 = 180; the extra
        // vertical space stays unused instead of stretching the picture.
        RenderSurfaceView render = new RenderSurfaceView(RuntimeEnvironment.getApplication());
        render.updateVideoSize(640, 360);
        render.updateAspectRatio(AspectRatio.AspectRatio_ORIGIN);
        render.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        assertEquals(320, render.getMeasuredWidth());
        assertEquals(180, render.getMeasuredHeight());
    }
}
