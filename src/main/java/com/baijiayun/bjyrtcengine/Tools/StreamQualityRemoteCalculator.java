/*
 * Watches one remote user's received fps and video loss rate. It reports onRemoteFrameFreeze with
 * that user's id once either kind of bad check has been counted more times than its bond allows.
 * Audio loss samples are collected by the base class but not checked here.
 */
package com.baijiayun.bjyrtcengine.Tools;

public class StreamQualityRemoteCalculator extends StreamQualityCalculatorBase{

    private int mLossFreezeCount = 0;
    private int mFrameFreezeCount = 0;
    /**
     * Id passed back in every remote-frame callback; it is set once in the constructor.
     */
    private String mUserId;

    public StreamQualityRemoteCalculator(String userId) {
        mUserId = userId;
    }

    /**
 *  远端
 */
    private boolean isFrameRateFreeze() {
        int avg = mRemoteFrameStatsList.getAverage();
        if (avg == -1) {
            // not enough stats yet
        } else {
            if (avg < minFrameRate) {
                mFrameFreezeCount++;
            }
            if (mFrameFreezeCount > maxFrameRateBond) {
                mFrameFreezeCount = 0;
                return true;
            }
        }
        return false;
    }

    /**
     * 丢包
     */

    private boolean isLossRateFreeze() {
        int avg = mRemoteVideoLostStatsList.getAverage();
        if (avg == -1) {
            // not enough stats yet
        } else {
            if (avg > maxLossRate) {
                mLossFreezeCount++;
            }
            if (mLossFreezeCount > maxLossRateBond) {
                mLossFreezeCount = 0;
                return true;
            }
        }
        return false;
    }


    @Override
    public void localStatsUpdate() {

    }


    @Override
    public void remoteStatsUpdate() {
        // remote freeze
        if (isFrameRateFreeze() || isLossRateFreeze()) {
            // The frame-rate check runs first and, if it fires, short-circuits the loss check for
            // that update. When mCheck is false, the counter that fired is already reset, but the
            // lists are kept and nothing is reported.
            if (mCheck) {
                mRemoteVideoLostStatsList.clear();
                mRemoteFrameStatsList.clear();
                // remote fps quality freeze
                mStreamQualityEvent.onRemoteFrameFreeze(mUserId);
            }

        }
    }

}
