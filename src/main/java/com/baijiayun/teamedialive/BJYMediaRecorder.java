/*
 * A process-wide singleton that drives TeaMediaLive to capture from the camera and hands the
 * encoded streams to TeaMediaMuxer for writing to a file. Setters store settings in fields.
 * setSurfaceView or start builds a TeaMediaLiveInfo from those fields and inits the engine; start
 * also opens the muxer at the decoded output path. The engine then calls back with encoded audio
 * and video buffers, which go straight to the muxer. stop releases the engine and resets every
 * setting to its default, so settings must be applied again before the next start.
 */
package com.baijiayun.teamedialive;

import android.app.Activity;
import android.view.SurfaceView;

import com.baijiayun.player.BJYInternalMediaPlayer;
import com.baijiayun.player.DLog;

import java.net.URLDecoder;
import java.util.Date;

public class BJYMediaRecorder implements TeaMediaLiveInfo.DataCallBack {



    private static final int DEFAULT_I_FRAME_INTERVAL = 15;
    private static final int DEFAULT_FRAME_RATE = 15;
    private static final int DEFAULT_VIDEO_BITRATE = 600;
    private static final int DEFAULT_AUDIO_BITRATE = 50000;
    private static final int DEFAULT_SAMPLE_RATE = 44100;
    private static final int DEFAULT_CHANNEL_NUMS = 2;


    private static final int DEFAULT_VIDEO_WIDTH = 480;
    private static final int DEFAULT_VIDEO_HEIGHT = 480;
    private static final String TAG = "BJYMediaRecorder";
    /**
     * Created on the first getInstance call and shared after that.
     */
    private static BJYMediaRecorder mInstance = null;

    private int iFrameInterval = DEFAULT_I_FRAME_INTERVAL;
    private int frameRate = DEFAULT_FRAME_RATE;

    private int videoWidth = DEFAULT_VIDEO_WIDTH;
    private int videoHeight = DEFAULT_VIDEO_HEIGHT;

    private int video_bitrate = DEFAULT_VIDEO_BITRATE;
    private int audio_bitrate = DEFAULT_AUDIO_BITRATE;
    private int sample_rate = DEFAULT_SAMPLE_RATE;
    private int channel_nums = DEFAULT_CHANNEL_NUMS;
    private boolean isBeautyFilter = false;
    private TeaMediaLive media_live = null;
    boolean initOk = false;
    private SurfaceView m_SurfaceView;
    private TeaMediaLiveInfo liveInfo;
    private String mPath;
    /**
     * Static, set by the constructor after the native libraries load; setSurfaceView, start, stop,
     * rotateCamera and both toggles do nothing while it is false.
     */
    private static boolean supportMediaRecorder;

    private BJYMediaRecorder() {
        BJYInternalMediaPlayer.loadSo();
        supportMediaRecorder = BJYInternalMediaPlayer.isSupportBJYPlayer();

    }


    public static BJYMediaRecorder getInstance() {
        if (mInstance == null) {
            mInstance = new BJYMediaRecorder();
        }
        return mInstance;
    }


    /**
     * Returns "" for null or empty input and for any input that fails to decode, so setOutFilePath
     * never stores null.
     */
    private String toURLDecoded(String element) {
        if (element == null || element.equals(""))
            return "";

        try {
            String value = new String(element.getBytes(), "UTF-8");
            element = URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            element = "";
        }
        return element;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audio_bitrate = audioBitrate;
    }

    public void setIFrameInterval(int iFrameInterval) {
        this.iFrameInterval = iFrameInterval;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setOutFilePath(String mPath) {
        // Stored decoded; start passes this path to TeaMediaMuxer.init.
        this.mPath = toURLDecoded(mPath);
    }

    public void setBeautyFilter(boolean isBeautyFilter) {
        this.isBeautyFilter = isBeautyFilter;
    }

    /**
     * Reads the size, frame rate and key-frame interval fields at this moment, so setters called
     * after this do not reach the liveInfo it builds.
     */
    public void setSurfaceView(SurfaceView surfaceView) {
        if (supportMediaRecorder) {
            m_SurfaceView = surfaceView;
            media_live = TeaMediaLive.getInstance();
            // Milliseconds times 1000 gives a timestamp in microseconds.
            long ts = (new Date().getTime() * 1000);
            liveInfo = new TeaMediaLiveInfo(1, 2, video_bitrate, 24,
                    ts, m_SurfaceView, this);
            liveInfo.setIFrameInterval(iFrameInterval);
            liveInfo.setFrameRate(frameRate);
            liveInfo.setVideoWidth(videoWidth);
            liveInfo.setVideoHeight(videoHeight);
            liveInfo.setSoftEncode(1);
            liveInfo.setOpenFilter(false);
            DLog.e("sohuMediaRecord", "in setSurfaceView width:" + videoWidth + " height:" + videoHeight);
            initOk = media_live.init(liveInfo);
        }
    }

    public void setActivity(Activity activity) {
        TeaMediaLive.getInstance().setActivity(activity);
    }

    public void setPreviewMirrorMode(boolean preiewFrontMirrorModeDisabled) {
        if (null != media_live) {
            media_live.setPreviewMirrorMode(false);
        }
    }

    /**
     * Shifting right and then left by 4 clears the low four bits, rounding each side down to a
     * multiple of 16. For example, 650x370 becomes 640x368 and keeps bitrate 600, while a width of
     * 1290 becomes 1280 and selects 800.
     */
    public void setVideoWidthHeight(int width, int height) {
        width = width >> 4;
        width = width << 4;
        height = height >> 4;
        height = height << 4;
        // A side below 16 rounds to 0, and the call then leaves every field unchanged.
        if (width == 0 || height == 0) {
            return;
        }
        if (width <= 640) {
            video_bitrate = 600;
        } else if (width > 640) {
            video_bitrate = 800;
        }
        videoWidth = width;
        videoHeight = height;
    }

    /**
     * Reuses the engine that setSurfaceView built if there is one; otherwise it builds one here
     * with the stored surface view. In both paths the muxer is opened before the engine starts, so
     * the first encoded buffers already have a file to go to.
     */
    public void start() {
        if (supportMediaRecorder) {
            if (media_live == null) {
                media_live = TeaMediaLive.getInstance();
                long ts = (new Date().getTime() * 1000);
                liveInfo = new TeaMediaLiveInfo(1, 1,
                        800, 24, ts, m_SurfaceView, this);
                liveInfo.setIFrameInterval(iFrameInterval);
                liveInfo.setFrameRate(frameRate);
                liveInfo.setVideoWidth(videoWidth);
                liveInfo.setVideoHeight(videoHeight);
                liveInfo.setSoftEncode(1);
                liveInfo.setOpenFilter(false);
                initOk = media_live.init(liveInfo);
                TeaMediaMuxer.init(mPath, videoWidth, videoHeight, frameRate, sample_rate, channel_nums);
                media_live.start();
            } else {
                TeaMediaMuxer.init(mPath, videoWidth, videoHeight, frameRate, sample_rate, channel_nums);
                media_live.start();
            }
        }
    }

    /**
     * media_live is used here and in save without a null check, so setSurfaceView or start must
     * have run, and stop must not have run since.
     */
    public int record(String localPath) {
        return media_live.record(localPath);
    }

    public int save() {
        return media_live.save();
    }


    public void stop() {
        if (supportMediaRecorder) {
            if (media_live != null) {
                media_live.stop();
                media_live.uninit();
                initOk = false;
                media_live = null;
            }
            // Runs even when no engine was active, so settings return to their defaults either
            // way.
            reset();
        }
    }

    public void toggleCameraFlashLight() {
        if (supportMediaRecorder) {
            if (null != media_live) {
                media_live.toggleCameraFlashLight();
            }
        }

    }

    public void toggleFilterMode() {
        if (supportMediaRecorder) {
            if (null != media_live) {
                media_live.toggleFilterMode();
            }
        }
    }

    public void reset() {
        iFrameInterval = DEFAULT_I_FRAME_INTERVAL;
        frameRate = DEFAULT_FRAME_RATE;
        videoWidth = DEFAULT_VIDEO_WIDTH;
        videoHeight = DEFAULT_VIDEO_HEIGHT;

        video_bitrate = DEFAULT_VIDEO_BITRATE;
        audio_bitrate = DEFAULT_AUDIO_BITRATE;
        sample_rate = DEFAULT_SAMPLE_RATE;
        channel_nums = DEFAULT_CHANNEL_NUMS;
        isBeautyFilter = false;
    }

    public void rotateCamera() {
        if (supportMediaRecorder) {
            if (null != media_live) {
                media_live.rotateCamera();
            }
        }
    }


    @Override
    public void onMessageNotify(long msg_what, long msg_info) {

    }

    @Override
    public void EncodedAudioDataCallBack(byte[] data, long data_size, long pts) {
        // The long size is narrowed to int, and the audio pts is not passed on.
        TeaMediaMuxer.writeSampleAudioData(data, (int) data_size);
    }

    @Override
    public void EncodedVideoDataCallBack(byte[] data, long data_size, long pts) {
        // The engine's pts is passed to the muxer unchanged.
        TeaMediaMuxer.writeSampleVideoData(data, (int) data_size, pts);
    }
}
