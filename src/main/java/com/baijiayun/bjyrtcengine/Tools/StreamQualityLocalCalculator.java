/*
 * Turns the local sample lists into upload and download freeze events. Each update compares the
 * averages of upload loss, sent fps and download loss against the configured limits. It counts
 * each bad check and fires once a count passes its bond.
 */
package com.baijiayun.bjyrtcengine.Tools;

import android.util.Log;

public class StreamQualityLocalCalculator extends StreamQualityCalculatorBase {

    private final static String TAG = "LocalCalculator";
    /**
     * These counters grow only on bad averages and return to zero only when they fire, so the bad
     * checks need not be consecutive.
     */
    private int upLoadFreezeCount = 0;
    private int downLoadFreezeCount = 0;
    private int sendFrameFreezeCount = 0;

    public StreamQualityLocalCalculator() {

    }
    /**
     * 下行丢包
     */
    private boolean isLocalDownloadFreeze() {
        int avg = mLocalDownloadLossRateStatsList.getAverage();
        // An average of -1 is treated as too few samples, and the counter is left unchanged.
        if (avg == -1) {
            Log.d(TAG,"Leak of information, wait more stats.");
        } else {
            Log.d(TAG,"mLocalDownloadLossRateStatsList.getAverage() is " + avg + "maxLossRAte is " + maxLossRate);
            if (avg > maxLossRate) {
                Log.d(TAG,"downLoadFreezeCount is " + downLoadFreezeCount);
                downLoadFreezeCount++;
            }
            // With maxLossRateBond 10 and an average over the limit on every check, the count
            // reaches 11 on the eleventh check. That check returns true and restarts the count.
            if (downLoadFreezeCount > maxLossRateBond) {
                downLoadFreezeCount = 0;
                return true;
            }
        }
        return false;
    }

    private boolean isLocalSendingFrameFreeze() {
        int avg = mLocalFpsStatsList.getAverage();
        if (avg == -1) {
            Log.d(TAG,"Leak of information, wait more stats.");
        } else {
            Log.d(TAG,"mLocalFpsStatsList.getAverage() is " + avg + "minFrame is " + minFrameRate);
            if (avg < minFrameRate) {
                Log.d(TAG,"sendFrameFreezeCount is " + sendFrameFreezeCount + " " + maxFrameRateBond);
                sendFrameFreezeCount++;
            }
            if (sendFrameFreezeCount > maxFrameRateBond) {
                sendFrameFreezeCount = 0;
                return true;
            }
        }
        return false;
    }


    /**
     * 上行丢包
     */
    private boolean isLocalUploadLossRateFreeze() {
        int avg = mLocalUploadLossRateFStatsList.getAverage();
        if (avg == -1) {
            Log.d(TAG,"Leak of information, wait more stats.");
        } else {
            Log.d(TAG,"mLocalUploadLossRateFStatsList.getAverage() is " + avg + "maxLossRAte is " + maxLossRate);
            if (avg > maxLossRate) {
                Log.d(TAG,"upLoadFreezeCount is " + upLoadFreezeCount);
                upLoadFreezeCount++;
            }
            if (upLoadFreezeCount > maxLossRateBond) {
                upLoadFreezeCount = 0;
                return true;
            }
        }
        return false;
    }

    @Override
    public void localStatsUpdate() {
        // local
        if (isLocalUploadLossRateFreeze() || isLocalSendingFrameFreeze()) {
            // Because || short-circuits, an upload-loss check that fires skips the fps check for
            // that update, so sendFrameFreezeCount does not advance then.
            if (mCheck) {
                mLocalUploadLossRateFStatsList.clear();
                mLocalFpsStatsList.clear();
                mStreamQualityEvent.onUploadFreeze();
            }
        }
        // Download freeze is reported regardless of mCheck, and only the download list is cleared.
        if(isLocalDownloadFreeze()) {
            mLocalDownloadLossRateStatsList.clear();
            mStreamQualityEvent.onDownLoadFreeze();
        }
    }

    @Override
    public void remoteStatsUpdate() {

    }
}
