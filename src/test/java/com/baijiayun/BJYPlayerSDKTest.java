/*
 * Checks that building the SDK with develop mode, a custom domain and the BJYPlayer type writes
 * the shared static settings, turns logging on and sets MMKV up under the app's files folder. It
 * also checks that a player built afterwards wraps a LegacyPlayer.
 */
package com.baijiayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.player.LegacyPlayer;

import com.baijiayun.videoplayer.BJYVideoPlayerImpl;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.PlayerType;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BJYPlayerSDKTest {

    @After
    public void restoreDefaults() {
        // These settings are static and outlive the test, so they go back to their defaults for
        // the tests that follow.
        BJYPlayerSDK.CUSTOM_DOMAIN = "";
        BJYPlayerSDK.IS_DEVELOP_MODE = false;
        BJYPlayerSDK.PLAYER_TYPE = PlayerType.IJKPlayer;
        BJLog.LOG_OPEN = false;
    }

    @Test
    public void buildAppliesTheSettingsThatPlayersThenUse() {
        Application app = RuntimeEnvironment.getApplication();

        new BJYPlayerSDK.Builder(app).setDevelopMode(true).setCustomDomain("school")
                .setPlayerType(PlayerType.BJYPlayer).build();

        assertEquals("school", BJYPlayerSDK.CUSTOM_DOMAIN);
        assertFalse(BJYPlayerSDK.IS_ENCRYPT);
        assertTrue(BJLog.LOG_OPEN);
        // Writing one value makes MMKV create its file, which shows its root is the mmkv folder
        // under filesDir.
        MMKV.mmkvWithID("probe").encode("opened", true);
        assertTrue(new File(app.getFilesDir(), "mmkv/probe").exists());
        BJYVideoPlayerImpl player = (BJYVideoPlayerImpl) new VideoPlayerFactory.Builder().setContext(app).build();
        assertTrue(player.player instanceof LegacyPlayer);
        player.release();
    }
}
