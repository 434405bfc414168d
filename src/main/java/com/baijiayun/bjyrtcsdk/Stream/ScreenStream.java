/*
 * Captures the device screen with WebRTC's ScreenCapturerAndroid and exposes it as a local media
 * stream holding one video track. init runs setup only from the INIT or CLOSED state. Setup needs
 * a granted screen-capture result, kept in two static fields shared by every instance. It then
 * builds a SurfaceTextureHelper and a screencast video source, starts capture at the display's
 * real size, and creates the stream and track from that source. mState moves INIT → CREATING →
 * CREATED on success.
 */
package com.baijiayun.bjyrtcsdk.Stream;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.baijiayun.bjyrtcsdk.Common.Errors;
import com.baijiayun.bjyrtcsdk.LivePlayer;
import com.baijiayun.bjyrtcsdk.Util.Util;

import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSource;

/**
 * 屏幕共享功能支持
 */
public class ScreenStream extends AbstractStream {
    private final static String TAG = "bjyrtc-ScreenStream";
    /**
     * Id given to the video track that ensureLocalMediaStreamReady adds to the stream.
     */
    private final static String VIDEO_TRACK_ID = "BJYSCREENv0";

    private ScreenCapturerAndroid mCapture;
    private boolean mCapturing;
    private VideoSource mVideoSource;
    private SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Stays CREATING if setup returns early or throws after the state change, and init does
     * nothing in that state.
     */
    private STREAM_STATE mState;

    /**
     * Both static fields must hold a usable permission result before init, or initInternal reports
     * E11009 and leaves mState unchanged.
     */
    private static Intent mediaProjectionPermissionResultData;
    private static int mediaProjectionPermissionResultCode;

    public ScreenStream(LivePlayer livePlayer) {
        super(livePlayer, null);
        mState = STREAM_STATE.INIT;
        Log.v(TAG, "ctor" + Util.getThreadInfo());
    }

    /**
     * 创建本地媒体流并添加视频轨道
     */
    private synchronized void ensureLocalMediaStreamReady() {
        // Runs before the checks below, so even a call that returns early has already closed any
        // stream held in mMediaStream.
        closeMediaStream();

        if (mLivePlayer == null || mLivePlayer.getPeerConnectionFactory() == null) {
            Log.e(TAG, "LivePlayer or PeerConnectionFactory is null, cannot create media stream etc.");
            return;
        }

        // The video source is created in initInternal, so this method only builds a track when
        // called after that step.
        if (mVideoSource == null) {
            Log.e(TAG, "Video source is null, cannot create video track");
            return;
        }

        mMediaStream = mLivePlayer.getPeerConnectionFactory().createLocalMediaStream("BJYSCREEN");
        if (mMediaStream != null) {
            setMediaStreamAlive(true);
            // 1. create video track
            mVideoTrack = mLivePlayer.getPeerConnectionFactory().createVideoTrack(VIDEO_TRACK_ID, mVideoSource);
            if (mVideoTrack != null) {
                mVideoTrack.setEnabled(true);
                // addTrack reports failure by returning false; that case is only left unlogged,
                // and the stream is kept.
                if (mMediaStream.addTrack(mVideoTrack)) {
                    Log.v(TAG, "Local MediaStream success to add VideoTrack.");
                }
            }
        }
    }

    /**
     * getRealMetrics gives the full physical display size, including areas covered by system bars,
     * and needs API 17.
     */
    @TargetApi(17)
    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mLivePlayer.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * MediaProjection-based capture needs API 21, and this method runs only through init.
     */
    @TargetApi(21)
    private void initInternal() {
        if (mediaProjectionPermissionResultCode != Activity.RESULT_OK) {
            Log.e(TAG, "User didn't give permission to capture the screen.");
            reportError(Errors.E11009);
            return;
        }

        if (mediaProjectionPermissionResultData == null) {
            Log.e(TAG, "MediaProjectionPermissionResultData is null, cannot create screen capture object");
            reportError(Errors.E11009);
            return;
        }

        Log.v(TAG, "Screen stream has not been created, create it");
        mState = STREAM_STATE.CREATING;

        try {
            // The projection callback only logs; mCapturing and mState are not changed when
            // capture is revoked.
            mCapture = new ScreenCapturerAndroid(mediaProjectionPermissionResultData, new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    Log.e(TAG, "User revoked permission to capture the screen.");
                }
            });
            // Returning here keeps mState at CREATING with mCapture built but never initialized.
            if (mLivePlayer == null || mLivePlayer.getPeerConnectionFactory() == null) {
                Log.e(TAG, "Null pointer object, cannot initialize screen stream");
                return;
            }

            surfaceTextureHelper = SurfaceTextureHelper.create("ScreenVideoCaptureThread", mLivePlayer.getEglBaseCtx());
            // The true argument marks the source as screencast content.
            mVideoSource = mLivePlayer.getPeerConnectionFactory().createVideoSource(true);
            // initialize must run before startCapture so the capturer has its texture helper and
            // the source's observer to deliver frames to.
            mCapture.initialize(surfaceTextureHelper, mLivePlayer.getContext(), mVideoSource.getCapturerObserver());
            DisplayMetrics dm = getDisplayMetrics();
            // Capture size follows the display: for example, a 1080×2340 screen is captured at
            // 1080×2340.
            mCapture.startCapture(dm.widthPixels, dm.heightPixels, 0);
            mCapturing = true;
            // The stream is built only after the source exists, because
            // ensureLocalMediaStreamReady refuses to work without mVideoSource.
            ensureLocalMediaStreamReady();
            mState = STREAM_STATE.CREATED;

            Log.v(TAG, "Initialize screen stream done");
        } catch (Exception e) {
            // Exceptions are only printed, so a failed setup leaves mState at CREATING.
            e.printStackTrace();
        }
    }

    /**
     * 初始化操作
     */
    public void init() {
        // Calls while CREATING or CREATED are no-ops, so repeated init calls never start a second
        // capture.
        if (mState != STREAM_STATE.CREATED) {
            if (mState == STREAM_STATE.INIT || mState == STREAM_STATE.CLOSED) {
                initInternal();
            }
        }
    }

    public void dispose() {
    }

    private void reportError(Errors error) {
    }
}
