/*
 * Screen that plays one video in a FrameLayout holding the player view, a bottom subtitle line, a
 * centred status line, a subtitle button and the subtitle menu's view. onCreate builds these
 * views, then the player, then wires the listeners, and only then starts the video the intent
 * names. The subtitle menu takes player status through onPlayerEvent and button presses through
 * onComponentEvent. It raises its own events, which change the player's subtitle engine or file.
 * Bundles from BundlePool are cleared once the call that uses them returns.
 */
package com.baijiayun.videoplayer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.subtitle.Cue;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.component.SubtitleMenuComponent;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

/**
 * The video player screen: an online video by id and token, a downloaded one by its
 * DownloadModel, or a local file by path, with its subtitles and their menu, and the player's error.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    /**
     * Extras read in onCreate: a DownloadModel wins over a file path, which wins over an online id
     * and token.
     */
    public static final String EXTRA_VIDEO_ID = "video_id";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_DOWNLOAD_MODEL = "download_model";
    public static final String EXTRA_VIDEO_PATH = "video_path";

    public IBJYVideoPlayer player;
    public BJYPlayerView playerView;
    public TextView subtitleView;
    public TextView statusView;
    public SubtitleMenuComponent subtitleMenu;

    /**
     * Intent for an online video; the token is passed with the id when the video is set up.
     */
    public static Intent online(Context context, long videoId, String token) {
        return new Intent(context, VideoPlayerActivity.class).putExtra(EXTRA_VIDEO_ID, videoId).putExtra(EXTRA_TOKEN, token);
    }

    public static Intent local(Context context, DownloadModel model) {
        return new Intent(context, VideoPlayerActivity.class).putExtra(EXTRA_DOWNLOAD_MODEL, model);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // The view is added before the player exists; bindPlayerView later connects the two.
        playerView = VideoPlayerFactory.createPlayerView(this);
        root.addView(playerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        subtitleView = new TextView(this);
        subtitleView.setTextColor(Color.WHITE);
        root.addView(subtitleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        statusView = new TextView(this);
        statusView.setTextColor(Color.WHITE);
        root.addView(statusView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        subtitleMenu = new SubtitleMenuComponent(this);
        Button subtitleButton = new Button(this);
        subtitleButton.setText(R.string.bjy_subtitle);
        // The subtitle button sends the menu component event -80020 with req_toggle_subtitle set
        // to true.
        subtitleButton.setOnClickListener(v -> {
            Bundle bundle = BundlePool.obtain();
            bundle.putBoolean("req_toggle_subtitle", true);
            subtitleMenu.onComponentEvent(-80020, bundle);
            bundle.clear();
        });
        root.addView(subtitleButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.addView(subtitleMenu.getView());
        setContentView(root);

        // Break-point play is turned on, and the activity's lifecycle is given to the player.
        player = new VideoPlayerFactory.Builder()
                .setContext(this)
                .setLifecycle(getLifecycle())
                .setSupportBreakPointPlay(true)
                .build();
        player.bindPlayerView(playerView);
        // Cues are joined one per line, so "A" and "B" show as "A\nB"; a null or empty list sets
        // empty text, which clears the line.
        player.addCubChangeListener(cues -> {
            StringBuilder text = new StringBuilder();
            if (cues != null) {
                for (Cue cue : cues) {
                    text.append(text.length() > 0 ? "\n" : "").append(cue.text);
                }
            }
            subtitleView.setText(text);
        });
        subtitleMenu.bind(player, (eventCode, bundle) -> {
            // -80021 switches the subtitle engine on or off by bool_data and clears the shown line
            // so no old cue stays on screen; -80022 loads the subtitle file named in string_data.
            if (eventCode == -80021) {
                player.toggleSubtitleEngine(bundle.getBoolean("bool_data"));
                subtitleView.setText(null);
            } else if (eventCode == -80022) {
                player.changeSubtitlePath(bundle.getString("string_data"));
            }
            bundle.clear();
        });
        player.addOnPlayerStatusChangeListener(status -> {
            // Each status change reaches the menu as player event -99031, in a pooled bundle built
            // from the status.
            Bundle bundle = BundlePool.obtain(status);
            subtitleMenu.onPlayerEvent(-99031, bundle);
            bundle.clear();
        });
        // The player's error, and a refused token (this screen has no other), show on the screen.
        player.addOnPlayerErrorListener(error -> statusView.setText(error.getMessage()));
        player.setOnTokenInvalidListener((videoId, fetched) -> statusView.setText(R.string.bjy_token_invalid));

        Intent intent = getIntent();
        // Setup runs last, so events from the start of playback already find every listener.
        if (intent.hasExtra(EXTRA_DOWNLOAD_MODEL)) {
            player.setupLocalVideoWithDownloadModel((DownloadModel) intent.getSerializableExtra(EXTRA_DOWNLOAD_MODEL));
        } else if (intent.hasExtra(EXTRA_VIDEO_PATH)) {
            player.setupLocalVideoWithFilePath(intent.getStringExtra(EXTRA_VIDEO_PATH));
        } else {
            // Without an id extra the id is 0, and a missing token is passed as null.
            player.setupOnlineVideoWithId(intent.getLongExtra(EXTRA_VIDEO_ID, 0), intent.getStringExtra(EXTRA_TOKEN));
        }
    }
}
