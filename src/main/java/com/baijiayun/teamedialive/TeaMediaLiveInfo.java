/*
 * Holds the settings for one live session: preview size code, camera side, audio and video
 * bitrates, the preview SurfaceView, the DataCallBack for encoded output, and options such as
 * frame rate, output size, filter, mirroring and soft-encode mode. The constructor fills only the
 * first group. The other fields keep their defaults of 0 or false until a setter or a direct write
 * to the public field changes them.
 */
package com.baijiayun.teamedialive;

import android.view.SurfaceView;

public class TeaMediaLiveInfo {

    /**
     * Receives encoded packets; when TeaMediaLiveEncode calls it, len always equals data.length
     * and pts is passed through as received.
     */
    public interface DataCallBack {
        void EncodedAudioDataCallBack(byte[] data,long len,long pts);
        void EncodedVideoDataCallBack(byte[] data,long len,long pts);
        void onMessageNotify(long param1, long param2);
    }

    /**
     * Codes for preview_type; setPreview_type stores any int without checking that it is one of
     * these.
     */
    public static final int PREVIEW_TYPE_640x480 = 1;
    public static final int PREVIEW_TYPE_1280x720 = 2;
    public static final int PREVIEW_TYPE_1280x960 = 3;
    public static final int PREVIEW_TYPE_720x480 = 4;
    public static final int PREVIEW_TYPE_960x640 = 5;
    public static final int PREVIEW_TYPE_1920x1080 = 6;

    /**
     * Codes for cam_pos, which is stored exactly as given.
     */
    public static final int CAM_POS_BACK = 1;
    public static final int CAM_POS_FRONT = 2;

    private int preview_type;
    private int cam_pos;
    private int video_bitrate;
    private int audio_bitrate;
    private SurfaceView view;
    private DataCallBack callback;
    public int frameRate;
    public int videoWidth;
    public int videoHeight;
    public boolean isOpenFilter;
    private int iFrameInterval;
    public int softEncode;
    private long basetime;
    public boolean isUseSTBeauty= false;
    public boolean isMirrorMode;

    /**
     * frameRate, videoWidth, videoHeight, iFrameInterval and softEncode stay at 0 and the boolean
     * options at false until they are set.
     */
    public TeaMediaLiveInfo(int preview_type, int cam_pos, int video_bitrate, int audio_bitrate,long basetime, SurfaceView view, DataCallBack callback) {
        this.preview_type = preview_type;
        this.cam_pos = cam_pos;
        this.callback = callback;
        this.video_bitrate = video_bitrate;
        this.audio_bitrate = audio_bitrate;
        this.view = view;
        this.basetime = basetime;
    }

    public DataCallBack getCallback() {
        return callback;
    }

    public int getCam_pos() {
        return cam_pos;
    }

    public int getPreview_type() {
        return preview_type;
    }



    public SurfaceView getView() {
        return view;
    }

    public void setCallback(DataCallBack callback) {
        this.callback = callback;
    }

    public void setCam_pos(int cam_pos) {
        this.cam_pos = cam_pos;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setIFrameInterval(int iFrameInterval) {
        this.iFrameInterval = iFrameInterval;
    }

    public void setMirrorMode(boolean mirrorMode) {
        isMirrorMode = mirrorMode;
    }

    public void setOpenFilter(boolean openFilter) {
        isOpenFilter = openFilter;
    }

    public void setPreview_type(int preview_type) {
        this.preview_type = preview_type;
    }

    public void setSoftEncode(int softEncode) {
        this.softEncode = softEncode;
    }

    public void setUseSTBeauty(boolean useSTBeauty) {
        isUseSTBeauty = useSTBeauty;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setView(SurfaceView view) {
        this.view = view;
    }
}
