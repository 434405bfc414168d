/*
 * Creates player instances. Builder collects options in public fields and build turns them into a
 * BJYVideoPlayerImpl of type BJYPlayerSDK.PLAYER_TYPE, applying each option in turn: background
 * audio, looping, preferred definitions, lifecycle observation, break-point memory and user info.
 * A context is required and build throws a NullPointerException without one.
 * createDefaultVideoPlayer skips the builder and makes an IJKPlayer-type player with a null
 * context and none of these options. createPlayerView makes the view that is later bound to a
 * player.
 */
package com.baijiayun.videoplayer;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.videoplayer.player.PlayerType;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import java.util.List;

public class VideoPlayerFactory {

    public static class Builder {
        /**
         * Holds the application context, set by setContext or the deprecated
         * setSupportBreakPointPlay overload; build fails while it is null.
         */
        public Context mContext;
        public boolean supportBackgroundAudio = false;
        public boolean supportLooping = false;

        public List<VideoDefinition> preferredDefinitionList;

        public String userName;
        public String userIdentity;
        public Lifecycle lifecycle;

        public boolean supportBreakPointPlay = false;

        public Builder() {

        }


        public Builder setContext(Context context) {
            // Keeps the application context rather than the given one, so the player does not hold
            // on to an Activity; a null context throws here.
            this.mContext = context.getApplicationContext();
            return this;
        }

        public Builder setSupportBackgroundAudio(boolean supportBackgroundAudio) {
            this.supportBackgroundAudio = supportBackgroundAudio;
            return this;
        }

        /**
         * 设置是否开启断点记忆播放
         *
         * @param context               application context
         */
        @Deprecated
        public Builder setSupportBreakPointPlay(boolean supportBreakPointPlay, Context context) {
            this.supportBreakPointPlay = supportBreakPointPlay;
            this.mContext = context.getApplicationContext();
            return this;
        }

        /**
         * Does not supply a context, so setContext is still needed before build.
         */
        public Builder setSupportBreakPointPlay(boolean supportBreakPointPlay) {
            this.supportBreakPointPlay = supportBreakPointPlay;
            return this;
        }

        public Builder setSupportLooping(boolean supportLooping) {
            this.supportLooping = supportLooping;
            return this;
        }

        public Builder setPreferredDefinitions(List<VideoDefinition> preferredDefinitionList) {
            this.preferredDefinitionList = preferredDefinitionList;
            return this;
        }

        public Builder setUserInfo(String userName, String userIdentity) {
            this.userName = userName;
            this.userIdentity = userIdentity;
            return this;
        }

        public Builder setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        /**
         * Options left at their defaults are skipped except background audio and looping, which
         * are always applied, with false when not set.
         */
        public IBJYVideoPlayer build() {
            checkNotNull(mContext, "context == null, please call setContext first.");
            BJYVideoPlayerImpl videoPlayer = new BJYVideoPlayerImpl(mContext, BJYPlayerSDK.PLAYER_TYPE);
            videoPlayer.supportBackgroundAudio(supportBackgroundAudio);
            videoPlayer.supportLooping(supportLooping);
            if (preferredDefinitionList != null) {
                videoPlayer.setPreferredDefinitions(preferredDefinitionList);
            }

            if (lifecycle != null) {
                // The player becomes an observer of the given lifecycle; without one, lifecycle
                // events never reach it.
                lifecycle.addObserver(videoPlayer);
            }

            if (supportBreakPointPlay) {
                checkNotNull(mContext, "context == null");
                videoPlayer.enableBreakPointMemory(mContext);
            }

            // 只要设置了userName或userIdentity其中之一就传给播放器
            if (!TextUtils.isEmpty(userName) || !TextUtils.isEmpty(userIdentity)) {
                videoPlayer.setUserInfo(userName, userIdentity);
            }
            return videoPlayer;
        }

        @NonNull
        public static <T> T checkNotNull(T object, String message) {
            if (object == null) {
                throw new NullPointerException(message);
            }
            return object;
        }

    }

    /**
     * Passes a null context and none of the builder options; enableBreakPointMemory and the other
     * setters can still be called on the result.
     */
    public static IBJYVideoPlayer createDefaultVideoPlayer() {
        return new BJYVideoPlayerImpl(null, PlayerType.IJKPlayer);
    }

    public static BJYPlayerView createPlayerView(Context context) {
        return new BJYPlayerView(context);
    }

}
