/*
 * Singleton front end for the native live-publish engine. init stores the settings, applies device
 * and camera options and calls live_init; start launches the media sender thread and then
 * live_start; stop halts the sender and the native side; uninit tears the engine down. The
 * isInitOK and isStartOK flags make repeated init, stop and uninit calls do nothing. It also holds
 * the activity shared with the camera and with audio capture, and a timer that, when enabled,
 * restarts the video encoder every ten seconds.
 */
package com.baijiayun.teamedialive;

import android.app.Activity;
import android.os.Build;

import com.baijiayun.player.DLog;

import java.util.Timer;
import java.util.TimerTask;

public class TeaMediaLive {

    private static final String TAG = "TeaMediaLive";
    private static TeaMediaLive instance = null;
    private TeaMediaLiveInfo info = null;
    /**
     * Sender thread that receives queued frames; it is replaced in init and whenever start finds
     * it already started.
     */
    private TeaMediaThread mThread = null;
    private boolean isStartOK = false;
    private boolean isInitOK = false;
    private TeaMediaLiveEncode vEncode = null;
    private String deviceModel = null;

    //是否需要重置软编
    private boolean isRestartVideoCodecTimer = false;
    private Activity mActivity = null;
    private Timer mRestartVideoCodecTimer = null;
    private RestartVideoCodecTimerTask mRestartVideoCodecTimerTask = null;
    /**
     * Period of the encoder restart timer: 10 * 1000 ms, i.e. ten seconds.
     */
    private static final int RestartTimerMS = 10 * 1000;

    public static synchronized TeaMediaLive getInstance() {
        if (instance == null) {
            instance = new TeaMediaLive();
        }
        return instance;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Must be set before audio capture starts, since TeaMediaAudioRecord registers its receiver
     * and reads the audio service through this activity.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
        TeaMediaCamera.getInstance().setActivity(activity);
    }

    public String getDeviceModel () {
        return deviceModel;
    }


    /**
     * Returns true, so TeaMediaAudioRecord queues frames on the media thread and start launches
     * that thread whenever one exists.
     */
    public boolean getAsyncEncode () {
        return true;
    }

    public boolean getIsStartOK() {
        return isStartOK;
    }

    public TeaMediaLiveInfo getLiveInfo() {
        return info;
    }

    public TeaMediaThread getMediaThread() {
        return mThread;
    }
    public void setVideoEncode(TeaMediaLiveEncode encode) {
        vEncode = encode;
    }

    public void setPreviewMirrorMode(boolean mode) {
        TeaMediaCamera.getInstance().setMirrorMode(mode);
    }

    public void rotateCamera() {
//        摄像机切换（前置还是后置）
        TeaMediaCamera.getInstance().rotateCamera();
    }

    public void toggleCameraFlashLight() {
//        闪光灯的切换（开或者关）
        TeaMediaCamera.getInstance().toggleCameraFlashLight();
    }

    public void toggleFilterMode(){
        TeaMediaCamera.getInstance().toggleFilterMode();
    }

    public native void live_detach_publish_thread();
//    调用C代码中的初始化方法
    private native long live_init(TeaMediaLiveInfo info);
    private native long live_start();
    private native void live_stop();
    private native void live_uninit();

    private native int live_record(String path);
    private native int live_save();

    /**
     * Records Build.MODEL into deviceModel as a side effect and returns false.
     */
    private boolean isStartRestartVideoCodecTimer() {
//        部分设备的软编需要定时重置
        boolean isNeedRestartVideoCodecTimer = false;

        deviceModel = Build.MODEL;

        DLog.e(TAG,"deviceModel:"+deviceModel);

        return isNeedRestartVideoCodecTimer;
    }

    private void startRestartVideoCodecTimer() {
//        启动计时器
        mRestartVideoCodecTimer = new Timer();
        mRestartVideoCodecTimerTask = new RestartVideoCodecTimerTask();
        // The first run is immediate (delay 0), then the task repeats every RestartTimerMS.
        mRestartVideoCodecTimer.schedule(mRestartVideoCodecTimerTask, 0, RestartTimerMS);
    }

    private void stopRestartVideoCodecTimer() {
//        停止计时器
        if (mRestartVideoCodecTimerTask != null) {
            mRestartVideoCodecTimerTask.cancel();
            mRestartVideoCodecTimerTask = null;
        }
        if (mRestartVideoCodecTimer != null) {
            mRestartVideoCodecTimer.purge();
            mRestartVideoCodecTimer = null;
        }
    }

    class RestartVideoCodecTimerTask extends TimerTask {
        @Override
        public void run() {
            DLog.e(TAG,"RestartVideoCodecTimerTask run");
            // Runs on the Timer's own thread and needs vEncode to have been set through
            // setVideoEncode.
            vEncode.restart();
        }
    }

    public boolean init(TeaMediaLiveInfo info) {

        DLog.e(TAG,"call init");
        // A second init is rejected until uninit clears isInitOK.
        if (isInitOK) {
            DLog.e(TAG,"call init failed, already init");
            return false;
        }

        this.info = info;

        // A sender left from an earlier init is stopped before a fresh one is made.
        if (mThread != null) {
//            停止旧的发送线程
            mThread.stopSend();
            mThread = null;
        }

//        创建发送线程
        mThread = new TeaMediaThread();

//        获取设备的型号
        deviceModel = Build.MODEL;
        // This model is forced to software encoding by changing the caller's info object before
        // live_init reads it.
        if (deviceModel.equals("8692-A00")) {//硬编写的死
            info.setSoftEncode(1);
        }

        TeaMediaCamera.getInstance().setShowBeautyFace(info.isOpenFilter);

//        设置默认镜像模式
        TeaMediaCamera.getInstance().setDefaultMirrorMode(info.isMirrorMode);

        //        使用自研还是使用商汤的Bety Processor
        TeaMediaCamera.getInstance().setUseOurBeauty(!info.isUseSTBeauty);



        DLog.e(TAG,"live_init start");

        long initRst = live_init(info);

        DLog.e(TAG,"live_init end, initRst:"+initRst);

        // live_init reports success with 0; any other value leaves isInitOK false, so init can be
        // retried.
        if (initRst == 0) {
            isInitOK = true;
            return true;
        }
        else {
            return false;
        }
    }

    public void uninit() {

        DLog.e(TAG,"call uninit");

        if (isInitOK) {

            isInitOK = false;

            live_uninit();
        }
    }

    public long start() {

        DLog.e(TAG,"call start");

//        启动异步发送线程
        if (getAsyncEncode() && mThread !=null) {
            // A Java Thread can be started only once, so a sender that has already run is stopped
            // and replaced, while a NEW thread from init is started as it is.
            if (mThread.getState() != Thread.State.NEW) {
                mThread.stopSend();
                mThread = new TeaMediaThread();
            }
            mThread.start();
        }
        long result = live_start();

        // Only a 0 result marks the stream as started, and stop relies on that flag before
        // stopping the sender and the native side.
        if (result == 0) {
            isStartOK = true;
            if (isRestartVideoCodecTimer) {
                startRestartVideoCodecTimer();
            }
        }
        return result;
    }

    public void stop() {

        DLog.e(TAG,"call stop");
//        停止推流
        if (isStartOK) {
            isStartOK = false;
            mThread.stopSend();
            stopRestartVideoCodecTimer();
            live_stop();
        }
    }

    public int record(String path){
        DLog.e(TAG,"call record");
        return live_record(path);
    }

    public int save(){
        DLog.e(TAG,"call save");
        return live_save();
    }
}
