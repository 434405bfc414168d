/*
 * Builds its layout in code and wires the player, PPT view and chat to one room. onCreate picks a
 * local room when a signal path extra is present, and otherwise an online room from the ids and
 * token. It then binds the player, attaches PPT and chat, and only then enters the room. Launch
 * progress and errors go to the status line, and a successful launch starts playback. onDestroy
 * releases the chat subscription, the PPT view and then the room.
 */
package com.baijiayun.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.mocklive.LPLaunchListener;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.playback.ppt.PPTView;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Replays a class: the video in the player view, the PPT with its shapes, and the chat as the room
 * replays. Started with a room id, session id and token for an online replay, or with the paths of
 * a downloaded video and signal package.
 */
public class PBRoomActivity extends Activity implements LPLaunchListener {
    /**
     * These are the extras onCreate reads; the signal path alone decides between local and online
     * replay.
     */
    public static final String EXTRA_ROOM_ID = "room_id";
    public static final String EXTRA_SESSION_ID = "session_id";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_VIDEO_PATH = "video_path";
    public static final String EXTRA_SIGNAL_PATH = "signal_path";

    public PBRoom room;
    public IBJYVideoPlayer player;
    public PPTView pptView;
    public TextView chatView;
    public TextView statusView;
    public Disposable chatSubscription;

    /**
     * Builds only the online-replay intent; a local replay needs the video and signal path extras
     * put on the intent directly.
     */
    public static Intent newIntent(Context context, long roomId, long sessionId, String token) {
        return new Intent(context, PBRoomActivity.class).putExtra(EXTRA_ROOM_ID, roomId)
                .putExtra(EXTRA_SESSION_ID, sessionId).putExtra(EXTRA_TOKEN, token);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Only the presence of the signal path chooses local replay, and the video path is read as
        // given, possibly null. For online replay, absent ids fall back to 0.
        room = intent.hasExtra(EXTRA_SIGNAL_PATH)
                ? new PBRoomImpl(this, intent.getStringExtra(EXTRA_VIDEO_PATH), intent.getStringExtra(EXTRA_SIGNAL_PATH))
                : BJYPlayerSDK.newPlayBackRoom(this, intent.getLongExtra(EXTRA_ROOM_ID, 0), intent.getLongExtra(EXTRA_SESSION_ID, 0),
                intent.getStringExtra(EXTRA_TOKEN));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        BJYPlayerView playerView = new BJYPlayerView(this);
        pptView = new PPTView(this);
        statusView = new TextView(this);
        chatView = new TextView(this);
        // Height is split 2:3:2 among video, PPT and chat by weight over a zero height; the status
        // line takes its natural height.
        layout.addView(playerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2));
        layout.addView(pptView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 3));
        layout.addView(statusView);
        layout.addView(chatView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2));
        setContentView(layout);

        player = new VideoPlayerFactory.Builder().setContext(this).build();
        player.bindPlayerView(playerView);
        // The player is bound before entering, so onLaunchSuccess has a player to start.
        room.bindPlayer(player);
        // The views take the room's pages and chat before it enters, so nothing replayed is missed.
        pptView.attachRoom(room);
        // observeOn moves each chat update to the main thread before it touches the TextView.
        chatSubscription = room.getChatVM().getObservableOfNotifyDataChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showChat);
        room.enterRoom(this);
    }

    /**
     * Rebuilds the whole text from the full list on each update, one "name: content" line per
     * message.
     */
    private void showChat(List<IMessageModel> messages) {
        StringBuilder text = new StringBuilder();
        for (IMessageModel message : messages) {
            text.append(message.getFrom().getName()).append(": ").append(message.getContent()).append('\n');
        }
        chatView.setText(text);
    }

    @Override
    public void onLaunchSteps(int step, int totalSteps) {
        // Shown as, for example, 2/5.
        statusView.setText(step + "/" + totalSteps);
    }

    @Override
    public void onLaunchError(LPError error) {
        statusView.setText(error.getMessage());
    }

    @Override
    public void onLaunchSuccess(PBRoom room) {
        statusView.setText("");
        // Playback starts here rather than in onCreate, so it waits for the room to finish
        // launching.
        player.play();
    }

    @Override
    protected void onDestroy() {
        // The subscription is set late in onCreate, so it is checked for null before being
        // disposed.
        if (chatSubscription != null) {
            chatSubscription.dispose();
        }
        pptView.destroy();
        // The room is quit after the PPT view has let go of it.
        room.quitRoom();
        super.onDestroy();
    }
}
