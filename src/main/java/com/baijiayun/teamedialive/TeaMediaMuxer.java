/*
 * Static front for native muxing routines: init opens output at a file path, the write methods
 * pass encoded audio buffers, and video buffers with their pts, to native code, and close ends the
 * session. getInstance lazily builds one shared instance using double-checked locking on the
 * class.
 */
package com.baijiayun.teamedialive;

public class TeaMediaMuxer
{
    private static final String TAG = "TeaMediaMuxer";

    private static TeaMediaMuxer mInstance;

    public static TeaMediaMuxer getInstance()
    {
        if (mInstance == null)
        {
            synchronized (TeaMediaMuxer.class)
            {
                if (mInstance == null)
                {
                    mInstance = new TeaMediaMuxer();
                }
            }
        }
        return mInstance;
    }

    private static native int mux_init(String filepath, long callbackRef,long context,long sample_rate,long channel_count,long profile);

    public static int init(String filepath,long callbackRef,long context,long sample_rate,long channel_count,long profile)
    {
        return mux_init(filepath,0,0,0,0,0);
    }


    private static native void mux_add_acc_audio(byte[] audio_data, long size);

    /**
     * size is widened to long, and no pts is passed for audio.
     */
    public static void writeSampleAudioData(byte[] pAudio, int size)
    {
        mux_add_acc_audio(pAudio,size);
    }



    private static native void mux_add_h264_video(byte[] video_data, long size, long pts);

    public static void writeSampleVideoData(byte[] pVideo, int size,long pts)
    {
        mux_add_h264_video(pVideo,size,pts);
    }

    private static native void mux_close();

    public static void close()
    {
        mux_close();
    }

    public static void notifyMessage(long param1,long param2)
    {
    }

}
