/*
 * Captures microphone PCM on a worker thread and hands each frame, stamped with a time relative to
 * a caller-supplied base, to a registered callback and to the live module. The live module either
 * queues the frame on its media thread or passes it straight to native code. init runs
 * chooseAudioDevice to pick the recorder. start launches the read loop and registers a
 * headset-plug receiver; stop ends the loop, joins the worker and stops the recorder; release
 * frees it. While a wired headset is reported on, frames are also played back through a
 * TeaAudioTrack that the loop creates lazily.
 */
package com.baijiayun.teamedialive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.baijiayun.player.DLog;

import java.io.FileOutputStream;
import java.util.Date;

public class TeaMediaAudioRecord {

    static int isOpenFile = 0;

    private FileOutputStream fout;
    /**
     * Set true just before the worker starts and false in stop; the read loop checks it on every
     * pass.
     */
    private boolean aloop;
    private Thread aworker;
    /**
     * Reused read buffer sized by chooseAudioDevice; frames handed onward are copies, so the next
     * read cannot overwrite them.
     */
    private byte[] abuffer;
    private AudioRecord mic;
    private int sampleRate = 0;
    private int channelNum = 0;
    private int bitRate = 0;
    private int audioFormat;
    private int channelConfig;
    /**
     * Subtracted from the wall-clock time in milliseconds multiplied by 1000, so it must be given
     * on that same microsecond scale.
     */
    private long baseTime = 0;

    //耳机是否连接
    public boolean isHeadsetOn;
    //耳机插拔广播
    private BroadcastReceiver INSTANCE;
    private TeaAudioTrack audioTrack;
    //记录耳返播放器是否已初始化
    public boolean isInitAudioTrack;
    //采样率
    private int audioSampleRate;

    //    循环读取麦克风数据，插着耳机时同时回放
    private void fetchAudioFromDevice(){
        int read;
        // The loop ends when stop clears aloop, when the thread is interrupted, or when the mic is
        // gone.
        while (aloop && mic != null && !Thread.interrupted()) {
            //read是得到有效Byte数组的长度
            read = mic.read(abuffer, 0, abuffer.length);
            // AudioRecord.read returns 0 or a negative error code when nothing was read; either
            // case ends the loop and the worker exits, so capture stays idle until start runs
            // again.
            if (read > 0) {
                // The track is built on the first frame after a headset appears and released on
                // the first frame after it goes away, so playback follows plug changes one buffer
                // late at most.
                if (isHeadsetOn && !isInitAudioTrack) {
                    audioTrack = new TeaAudioTrack(audioSampleRate, channelConfig, audioFormat);
                    audioTrack.init();
                    isInitAudioTrack = true;
                }
                if (!isHeadsetOn && isInitAudioTrack) {
                    isInitAudioTrack = false;
                    audioTrack.release();
                }
                if (isHeadsetOn && isInitAudioTrack) {
                    if (audioTrack != null) {
                        audioTrack.playAudioTrack(abuffer, read);
                    }
                }
                // Only the bytes actually read are copied, so a short read of 1024 bytes yields a
                // 1024-byte frame rather than the whole buffer.
                byte[] buffer = new byte[read];
                System.arraycopy(abuffer, 0, buffer, 0, read);
                onGetPcmFrame(buffer);

            } else {
                DLog.i("TeaMediaAudioRecord", "audio ignore, no data to read.");
                break;
            }
        }
    }

    private static TeaMediaAudioRecord instance = null;

    public synchronized static TeaMediaAudioRecord getInstance(){
        if (instance == null) {
            instance = new TeaMediaAudioRecord();
        }
        return instance;
    }

    public interface PcmDataCallback{
        int OnPcmData(byte[] buffer,long pts);
    }
    private final String TAG = "TeaMediaAudioRecord";
    PcmDataCallback callback = null;

    public TeaMediaAudioRecord(){

    }

    public static native void OnPcmData(byte[] buffer,int len, long pts);

    private void onGetPcmFrame(byte[] buffer){
        // Worked example: at wall time 5000 ms with baseTime 2,000,000, pts is 3,000,000 and 3000
        // is passed on, i.e. milliseconds since the base.
        long pts = new Date().getTime() * 1000 - this.baseTime;
        if (callback != null){
            callback.OnPcmData(buffer,pts/1000);
        }
        // TeaMediaLive.getAsyncEncode returns true, so frames are queued as type 1 messages on the
        // media thread rather than handed to the native method directly.
        if (TeaMediaLive.getInstance().getAsyncEncode()){
            TeaMediaLiveMessage data = new TeaMediaLiveMessage();
            data.type = 1;
            data.buffer = buffer;
            data.len = buffer.length;
            data.pts = pts/1000;
            TeaMediaLive.getInstance().getMediaThread().sendData(data);
        }else {
            OnPcmData(buffer,buffer.length,pts/1000);
        }
    }

    public void setCallback(PcmDataCallback callback) {
        this.callback = callback;
    }

    private int times = 0;
//    依次尝试采样率，选出可用的麦克风配置
    public AudioRecord chooseAudioDevice(){
        // Rates are tried from highest to lowest, and the first recorder that reaches
        // STATE_INITIALIZED wins; if none does, mic keeps whatever value it held before.
        int[] sampleRates = {44100, 22050, 11025};
        for (int sample : sampleRates) {
            audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;

            int bits = (AudioFormat.ENCODING_PCM_16BIT == audioFormat) ? 16 : 8;
            int channels = (AudioFormat.CHANNEL_CONFIGURATION_MONO == channelConfig) ? 1 : 2;

            int min_buffer_size = android.media.AudioRecord.getMinBufferSize(sample, channelConfig, audioFormat);

            // Doubling the minimum gives the device headroom between reads; a minimum of 3000
            // gives 6000 bytes, and abuffer then gets min(4096, 6000) = 4096.
            int buffer_size = 2 * min_buffer_size;

//            创建录音对象
            AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sample, channelConfig, audioFormat, buffer_size);
            if (recorder.getState() == android.media.AudioRecord.STATE_INITIALIZED) {
                sampleRate = sample;
                bitRate = audioFormat;
                channelNum = channels;
                mic = recorder;
                abuffer = new byte[Math.min(4096, buffer_size)];

                DLog.e(TAG,String.format("mic open rate=%dHZ, channels=%d, bits=%d, buffer=%d/%d, state=%d",
                        sample,channels,bits,buffer_size,abuffer.length,recorder.getState()));
                audioSampleRate = sample;
                break;
            }
            DLog.e(TAG, "initialize the mic failed.");
        }
        return mic;
    }

    public int getSampleRate(){
        return  sampleRate;
    }

    public int getChannelNum(){
        return  channelNum;
    }

    public int getBitRate(){
        return  bitRate;
    }

    /**
     * Returns 0 even when no recorder could be opened; callers see the failure only when start
     * returns -1.
     */
    public int init(){
        mic = chooseAudioDevice();
        if (mic == null) {
            DLog.e(TAG, String.format("mic find device mode failed."));
        }
        return 0;
    }

    public int release(){
        if (mic != null){
            mic.release();
            mic = null;
        }
        return 0;
    }

    /**
     * Needs a recorder from init and an activity set on TeaMediaLive, which is used to register
     * the receiver and to reach the audio service.
     */
    public int start(long baseTime){
        if (mic == null) {
            return -1;
        }
        this.baseTime = baseTime;

        DLog.e(TAG, String.format("start the mic in rate=%dHZ, channels=%d, format=%d", sampleRate, channelNum, bitRate));

        // start capture.
        mic.startRecording();

        // start mic async worker thread.
        aworker = new Thread(new Runnable() {
            @Override
            public void run() {
                fetchAudioFromDevice();
            }
        });
        DLog.e(TAG, "start audio worker thread.");
        // Set before the thread starts, or the loop condition would fail on its first check and
        // the worker would exit at once.
        aloop = true;
        aworker.start();
//        注册一个广播
        INSTANCE = new HeadSetPlugListenner();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        TeaMediaLive.getInstance().getActivity().registerReceiver(INSTANCE, filter);
        AudioManager audioManager = (AudioManager) TeaMediaLive.getInstance().getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Seeds the headset flag with the current state, so playback can begin without waiting for
        // a plug event.
        isHeadsetOn = audioManager.isWiredHeadsetOn();
        return 0;
    }

    public int stop(){
        if (mic == null){
            return -1;
        }
        DLog.e(TAG, "stop mic enter");
        // INSTANCE is unregistered only when start registered it, and is then cleared, so a
        // repeated stop, or a stop without a prior start, skips it.
        if (INSTANCE != null) {
            TeaMediaLive.getInstance().getActivity().unregisterReceiver(INSTANCE);
            INSTANCE = null;
        }
        // Clearing aloop and interrupting both end the loop; join waits for the worker, so no read
        // runs while the recorder is being stopped.
        aloop = false;
        if (aworker != null) {
            aworker.interrupt();
            try {
                aworker.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            aworker = null;
        }

        if (mic != null){
            mic.setRecordPositionUpdateListener(null);
            // The recorder is stopped but kept, so start can run again on it; release frees it.
            mic.stop();
        }
        DLog.e(TAG, "stop mic exit");
        return 0;
    }

    /**
     * Lets outside code update the flag; the worker picks up the change on its next frame.
     */
    public void setHeadsetOn(boolean headsetOn) {
        isHeadsetOn = headsetOn;
    }

}
