/*
 * Detects long-frozen publishing video. After each stats insert it averages "googFrameRateSent"
 * and the bytesSent bitrate over the newest mCheckInterval video reports. When the frame rate is
 * low while bytes are still flowing, it fires onVideoFreeze with the user id and server name from
 * the StreamParams. addDefaultCheckParams and addObserver must both be called before stats arrive,
 * since detection and its log line dereference those objects.
 */
package com.baijiayun.bjyrtcsdk.Stream;

import android.util.Log;

import com.baijiayun.bjyrtcsdk.SFUSessionOptions;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;
import com.baijiayun.bjyrtcsdk.Util.Util;

import java.util.Map;

public class StreamQualityPublisher extends StreamQualityBase {
    private static final String TAG = "StreamQualityPublisher";
    private static boolean mCheck;
    private static boolean isVideoAttach;

    /**
     * Number of reports carrying a frame rate that the average needs before any decision is made.
     */
    private int mCheckInterval = 15;

    private int mVideoLossRateBond = 20;
    private int mAudioLossRateBond = 30;
    /**
     * An average sent frame rate at or below 5 counts as a freeze.
     */
    private int mFrameRateBond = 5;                       // video frozen frame threshold
    private int mVideoFreezeCount = 10;
    private StreamParams mStreamParams;

    public StreamQualityPublisher(SFUSessionOptions options) {
        this.parseBondToolsConfiguration(options);
    }

    @Override
    public void addDefaultCheckParams(StreamParams stream) {
        mStreamParams = stream;
    }

    @Override
    protected void statsUpdated(boolean audio, boolean video) {
        // The loss check runs first; the frame-rate check runs only when it is false.
        if (isTotalLossRateOverBond(audio, video) || isSendingFrameOverBond(video)) {
            mEvents.onVideoFreeze(mStreamParams.getUserId(), mStreamParams.getMediaServerName());
        }
    }

    private boolean isTotalLossRateOverBond(boolean audio, boolean video) {
        // Loss rate check is currently disabled
        return false;
    }

    private boolean isSendingFrameOverBond(boolean video) {
        // collect "googFrameRateSent" here
        int size = mStatsContainerVideo.size();
        Map<String, String> recentStats;
        // No scan happens until the video list holds at least mCheckInterval reports.
        if (size < mCheckInterval) return false;
        int sumFps, countedFps, frameRateSent, lastFrameRateSent;
        lastFrameRateSent = frameRateSent = countedFps = sumFps = 0;
        long bytesSentLast = 0;
        long bytesSentFirst = 0;
        for (int i = size - 1; i >= 0; i--) {
            recentStats = mStatsContainerVideo.get(i);
            if (recentStats == null) continue;

            String frameRateSentString = recentStats.get("googFrameRateSent");
            if (frameRateSentString != null && !frameRateSentString.isEmpty()) {
              // A value that is not an integer throws NumberFormatException, which propagates out
              // of pushStats.
              frameRateSent = Integer.parseInt(frameRateSentString);
              
              // bytesSentLast is taken only when the newest report carries a frame rate; otherwise
              // it stays 0, the bitrate comes out non-positive, and no freeze is reported.
              if (i == size - 1) {
                  String bytesSent = recentStats.get("bytesSent");
                  bytesSentLast = (bytesSent == null || bytesSent.isEmpty()) ? 0 : Long.parseLong(bytesSent);
                  lastFrameRateSent = frameRateSent;
              }

              // A -1 rate is counted as 100, so it pushes the average away from the freeze
              // threshold.
              if (frameRateSent == -1) {
                  frameRateSent = 100;
              }
              sumFps += frameRateSent;
              countedFps ++;
            }


            // bytesSentFirst comes from the oldest counted report, so the byte difference spans
            // exactly the counted window.
            if (countedFps >= mCheckInterval) {
                String bytesSent = recentStats.get("bytesSent");
                bytesSentFirst = (bytesSent == null || bytesSent.isEmpty()) ? 0 : Long.parseLong(bytesSent);
                break;
            }
        }

        if (countedFps == 0 || countedFps < mCheckInterval) return false;

        // Integer division truncates: 15 reports summing to 72 fps average 4, which is at or below
        // 5.
        int aveFps = sumFps / countedFps;
        // The bytes difference is divided by the count and then by 1024 in long arithmetic before
        // Util.Decimal2, so it is already truncated; for example, 1,536,000 bytes over 15 reports
        // gives 100, and the int result is multiplied by 8.
        int aveBitrate = (int) Util.Decimal2(((bytesSentLast - bytesSentFirst)/countedFps/1024)) * 8;

        Log.d(TAG, "Last fpsSent:" + lastFrameRateSent + ", average fpsSent("+ mCheckInterval +"s):" + aveFps + ", average bitrate: " + aveBitrate + "kbps"+ "    uid=" + mStreamParams.getUserId());
        // Requiring a positive bitrate keeps a stream that sends nothing from being reported as
        // frozen.
        if (aveFps <= mFrameRateBond && aveBitrate > 0) {
            // Clearing the window means another detection needs mCheckInterval fresh reports,
            // which spaces out repeated events.
            mStatsContainerVideo.clear();
            LogUtil.w(TAG, "##### PUBLISHING VIDEO FREEZED FOR A LONG TIME #####");
            return true;
        }
        return false;
    }

    private void parseBondToolsConfiguration(SFUSessionOptions options) {
    }

    @Override
    public void changeCheckStatus(StreamParams mStreamParams) {

    }

    @Override
    public void changeCheckStatus(boolean enableCheck) {

    }
}
