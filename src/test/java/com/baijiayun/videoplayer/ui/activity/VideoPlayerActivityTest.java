/*
 * Robolectric tests of VideoPlayerActivity against the local test server: subtitles shown in time
 * and switched through their menu, the menu's switch working before the video can play, and error
 * text for a refused token or an unknown video. Subtitle timing is driven by idling the main
 * looper for set durations, and the subtitle menu is opened through clickSubtitleButton.
 */
package com.baijiayun.videoplayer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.playback.PlaybackTestSupport;
import com.baijiayun.videoplayer.BJYVideoPlayerImpl;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void subtitlesOfTheVideoShowInTimeAndInTheMenu() throws Exception {
        PlaybackTestSupport.server();
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class,
                VideoPlayerActivity.online(RuntimeEnvironment.getApplication(), 1001, "token-1001")).setup().get();
        BJYVideoPlayerImpl player = (BJYVideoPlayerImpl) activity.player;
        // The test waits for playback to start and for the subtitle engine to report its file
        // loaded; the cue checked below depends on both.
        PlaybackTestSupport.idleUntil(() -> player.getPlayerStatus() == PlayerStatus.STATE_STARTED
                && player.subtitleEngine != null && player.subtitleEngine.loaded.get());

        // Idling the main looper for two seconds moves playback time forward far enough for the
        // first English cue to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PlaybackTestSupport.idleUntil(() -> "Welcome to the lesson.".contentEquals(activity.subtitleView.getText()));

        View menu = activity.subtitleMenu.getView();
        // The menu starts hidden, and clicking the subtitle button shows it.
        assertEquals(View.GONE, menu.getVisibility());
        clickSubtitleButton(activity);
        assertEquals(View.VISIBLE, menu.getVisibility());
        RecyclerView list = menu.findViewById(R.id.subtitle_list_view);
        // The RecyclerView is measured and laid out by hand because it creates no item views until
        // a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 400);
        TextView item = list.getChildAt(0).findViewById(R.id.subtitle_text_view);
        assertEquals("English", item.getText().toString());
        // The first item is English, and its check mark marks it as the selected language.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.subtitle_check_iv).getVisibility());

        // Choosing the second item loads a new subtitle file; the wait for loaded and one more
        // second of idling then show the Chinese cue.
        list.getChildAt(1).performClick();
        PlaybackTestSupport.idleUntil(() -> player.subtitleEngine.loaded.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PlaybackTestSupport.idleUntil(() -> "欢迎来到本课。".contentEquals(activity.subtitleView.getText()));

        ((Switch) menu.findViewById(R.id.subtitle_switch)).setChecked(false);
        // Four seconds of idling after switching off leave the text empty, and the engine reports
        // itself suspended rather than dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("", activity.subtitleView.getText().toString());
        assertTrue(player.subtitleEngine.suspended.get());
    }

    @Test
    public void theSubtitleSwitchCanBeUsedBeforeTheVideoIsReady() throws Exception {
        PlaybackTestSupport.server();
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class,
                VideoPlayerActivity.online(RuntimeEnvironment.getApplication(), 1001, "token-1002")).setup().get();
        // The second token is refused, so the video never becomes ready; the menu is then used in
        // that state.
        PlaybackTestSupport.idleUntil(() -> "视频凭证无效，无法播放".contentEquals(activity.statusView.getText()));

        clickSubtitleButton(activity);
        Switch subtitleSwitch = activity.subtitleMenu.getView().findViewById(R.id.subtitle_switch);
        subtitleSwitch.setChecked(false);
        // Turning the switch off and on again before any subtitle engine exists must leave it
        // checked.
        subtitleSwitch.setChecked(true);
        assertTrue(subtitleSwitch.isChecked());
    }

    @Test
    public void aRefusedTokenOrAMissingVideoIsShown() throws Exception {
        PlaybackTestSupport.server();
        VideoPlayerActivity refused = Robolectric.buildActivity(VideoPlayerActivity.class,
                VideoPlayerActivity.online(RuntimeEnvironment.getApplication(), 1001, "token-1002")).setup().get();
        PlaybackTestSupport.idleUntil(() -> "视频凭证无效，无法播放".contentEquals(refused.statusView.getText()));
        VideoPlayerActivity missing = Robolectric.buildActivity(VideoPlayerActivity.class,
                VideoPlayerActivity.online(RuntimeEnvironment.getApplication(), 999, "token-1001")).setup().get();
        PlaybackTestSupport.idleUntil(() -> "video not found".contentEquals(missing.statusView.getText()));
        // For an unknown video id the status shows the error and the player stays idle.
        assertEquals(PlayerStatus.STATE_IDLE, missing.player.getPlayerStatus());
    }

    private static void clickSubtitleButton(VideoPlayerActivity activity) {
        View root = activity.findViewById(android.R.id.content);
        for (View view : root.getTouchables()) {
            // Switch is itself a Button subclass, so it is excluded. The first other touchable
            // Button in the content view is the one clicked; if there is none, nothing happens.
            if (view instanceof android.widget.Button && !(view instanceof Switch)) {
                view.performClick();
                return;
            }
        }
    }
}
