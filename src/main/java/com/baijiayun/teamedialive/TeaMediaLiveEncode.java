/*
 * Wraps one encoder, audio or video chosen at construction, that turns raw frames into encoded
 * packets and hands each packet to the registered listeners. The expected order is a configure
 * call (audioConfigure or videoConfigure), then init, start, repeated putPcmData or putYuvData,
 * stop and release; restart reruns the last four. Video goes through a MediaCodec picked from
 * MediaCodecList. Audio uses the native VoAACEncoder while isVoAac is set and MediaCodec
 * otherwise, in which case addADTStoPacket prefixes each frame with a 7-byte ADTS header.
 * isStarted gates the put methods, and mSync keeps a video frame submission from overlapping the
 * stop and release inside restart.
 */
package com.baijiayun.teamedialive;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import com.baijiayun.player.DLog;

import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class TeaMediaLiveEncode {

    /**
     * Receives each encoded video packet with its pts; the encoder ignores the returned value.
     */
    public interface EncodedVieoDataCallback {
        int onEncodedVideoData(byte[] data, long pts);
    }

    /**
     * Receives each encoded audio packet with its pts; both audio paths ignore the returned value.
     */
    public interface EncodedAudioDataCallback {
        int onEncodedAudioData(byte[] data, long pts);
    }


    /**
     * Values for the constructor; any other value leaves codec_name empty, and init then follows
     * the video branch.
     */
    public static final int CODEC_TYPE_A = 1;
    public static final int CODEC_TYPE_V = 2;
    private static final String TAG = "TeaMediaEncode";

    private static final String ACODEC_NAME = "audio/mp4a-latm";
    private static final String VCODEC_NAME = "video/avc";

    private int type = CODEC_TYPE_A;
    private String codec_name = "";
    private String log = "";

    /**
     * Created by init and set to null by release; while it is null, start, stop and release return
     * -1 outside the VoAACEncoder audio path.
     */
    private MediaCodec codec = null;
    /**
     * One metadata object reused by every dequeueOutputBuffer call; init allocates it only in the
     * video branch.
     */
    MediaCodec.BufferInfo bufinfo = null;
    /**
     * Built by audioConfigure or videoConfigure; only the video branch of init passes it to
     * MediaCodec.configure.
     */
    MediaFormat format = null;

    private int sampleRate = 0;
    private int channelNum = 0;
    /**
     * Multiplied by 1024 for MediaFormat but passed unscaled to VoAACEncoder.Init.
     */
    private int bitRateA = 0;

    private VoAACEncoder voaac;
    /**
     * Read by init, putPcmData, start, stop and release to pick the audio path; it has no effect
     * on video.
     */
    private static boolean isVoAac = true;

    private int width;
    private int height;
    private int fps;
    private int bitRateV;
    private int gopV;
    /**
     * Bytes in one YUV 4:2:0 frame, width*height*3/2; putYuvData copies exactly this many bytes
     * from each frame.
     */
    private int yuvBufferSize;
    private FileOutputStream fout;

    private EncodedVieoDataCallback vcallback;
    private EncodedAudioDataCallback acallback;

    private TeaMediaLiveInfo.DataCallBack callback = null;


    /**
     * Only video instances register with the TeaMediaLive singleton, and they do so here at
     * construction.
     */
    public TeaMediaLiveEncode(int type) {
        this.type = type;
        if (type == CODEC_TYPE_A) {
            codec_name = ACODEC_NAME;
            log = " Audio Encode ";
        } else if (type == CODEC_TYPE_V) {
            codec_name = VCODEC_NAME;
            log = " Video Encode ";
            TeaMediaLive.getInstance().setVideoEncode(this);
        }
        isStarted = false;
    }

    /**
     * add ADTS header at the beginning of each and every AAC packet.
     * note: the ADTS header includes the sample rate, channel and format info.
     **/
    private static void addADTStoPacket(byte[] packet, int packetLen, int channel_config, int frequencyIndex) {
        // fill in ADTS data
        int mpeg_audio_type = 1; //MPEG 2
        int profile = 1; // AAC LC
        int chanCfg = channel_config;
        // The caller passes the sample rate in Hz, which is mapped here to the 4-bit ADTS index.
        int freqIdx = adtsGetFrequenceIndex(frequencyIndex);
        // Fills packet[0..6], so packetLen must include the 7 header bytes; the 13-bit frame
        // length spans bytes 3 to 5. Example with 200 payload bytes at 44100 Hz stereo: packetLen
        // 207, byte 2 = (1<<6)+(4<<2)+0 = 0x50, byte 3 = (2<<6)+0 = 0x80, byte 4 = 207>>3 = 25,
        // byte 5 = (7<<5)+0x1F = 0xFF.
        packet[0] = (byte) 0xFF;
        // Sync bits 0xFFF, the MPEG-2 id bit, layer 0 and protection-absent set to 1 give 0xF9, so
        // no CRC follows the header.
        packet[1] = (byte) (0xF0 | (mpeg_audio_type << 3) | (0 << 1) | (1));
        packet[2] = (byte) ((profile << 6) + (freqIdx << 2) + (chanCfg >> 2));
        packet[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        // Ends the all-ones buffer-fullness field and sets the raw-data-block count to zero,
        // meaning one frame per header.
        packet[6] = (byte) 0xFC;
    }

    /**
     * Maps each supported sample rate in Hz to its standard ADTS sampling-frequency index.
     */
    private static Map<Integer, Integer> sample_map = new HashMap<Integer, Integer>() {
        {
            put(96000, 0x0);
            put(88200, 0x1);
            put(64000, 0x2);
            put(48000, 0x3);
            put(44100, 0x4);
            put(32000, 0x5);
            put(24000, 0x6);
            put(22050, 0x7);
            put(16000, 0x8);
            put(12000, 0x9);
            put(11025, 0xa);
            put(8000, 0xb);
            put(7350, 0xc);
        }
    };


    private static int isOpenFile = 0;
    private static int adtsGetFrequenceIndex(int sample) {
        // Unboxing throws NullPointerException for a rate missing from sample_map, such as 20000,
        // so the configured sample rate must be one of its keys.
        return sample_map.get(sample);
    }


    /**
     * Sets vmci to the first AVC encoder found and returns the color format to feed it, or 0 when
     * none of its formats falls between the YUV420 planar and semi-planar codes.
     */
    private int chooseVideoEncoder() {
        vmci = chooseVideoEncoder(null, null);
        MediaCodecInfo.CodecCapabilities cc = vmci.getCapabilitiesForType(VCODEC_NAME);

        int matchedColorFormat = 0;
        for (int i = 0; i < cc.colorFormats.length; i++) {
            int cf = cc.colorFormats[i];
            DLog.e(TAG, String.format("vencoder %s supports color fomart 0x%x(%d)", vmci.getName(), cf, cf));

            // Keeps the numerically highest code in the range, so semi-planar (21) is chosen over
            // planar (19) when both are listed.
            if (cf >= MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
                    && cf <= MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                if (cf > matchedColorFormat) {
                    matchedColorFormat = cf;
                }
            }
        }

        // Profiles and levels are only logged; none of them is set on the format.
        for (int i = 0; i < cc.profileLevels.length; i++) {
            MediaCodecInfo.CodecProfileLevel pl = cc.profileLevels[i];
            DLog.e(TAG, String.format("vencoder %s support profile %d, level %d", vmci.getName(), pl.profile, pl.level));
        }

        DLog.e(TAG, String.format("vencoder %s choose color format 0x%x(%d)", vmci.getName(), matchedColorFormat, matchedColorFormat));
        return matchedColorFormat;
    }


    /**
     * Copies bi.size bytes from the buffer's current position into data after a 7-byte gap, which
     * addADTStoPacket then fills, so listeners receive a complete ADTS frame.
     */
    private void onEncodedAacFrame(ByteBuffer es, MediaCodec.BufferInfo bi) {
        if (bi.offset > 0) {
            DLog.w(TAG, String.format("encoded frame %dB, offset=%d pts=%dms",
                    bi.size, bi.offset, bi.presentationTimeUs
            ));
        }

        long pts = (int) bi.presentationTimeUs;

        // A 371-byte encoded frame gives a 378-byte array.
        byte[] data = new byte[bi.size + 7];
        es.get(data, 7, bi.size);

        addADTStoPacket(data, bi.size + 7, channelNum, sampleRate);

        if (acallback != null)
            acallback.onEncodedAudioData(data, pts);
        if (callback != null)
            callback.EncodedAudioDataCallBack(data, data.length, pts);
    }


    /**
     * Copies the encoded bytes unchanged, with no header added, and passes the same array to both
     * listeners.
     */
    private void onEncodedAnnexbFrame(ByteBuffer es, MediaCodec.BufferInfo bi) {
        if (bi.offset > 0) {
            DLog.w(TAG, String.format("encoded frame %dB, offset=%d pts=%dms",
                    bi.size, bi.offset, bi.presentationTimeUs
            ));
        }

        long pts = (int) bi.presentationTimeUs;

        byte[] data = new byte[bi.size];
        es.get(data, 0, bi.size);

        if (vcallback != null)
            vcallback.onEncodedVideoData(data, pts);
        if (callback != null)
            callback.EncodedVideoDataCallBack(data, data.length, pts);
    }

    /**
     * Any non-positive argument returns -1 and keeps the earlier settings. bitRate_ is scaled by
     * 1024 for MediaFormat, so 64 becomes 65536 bit/s.
     */
    public int audioConfigure(int sampleRate_, int channelNum_, int bitRate_) {
        if (sampleRate_ <= 0 || channelNum_ <= 0 || bitRate_ <= 0) {
            DLog.e(TAG, "audioConfigure param error sampleRate:" + sampleRate_ + " channelNum:" + channelNum_ + "  bitRate:" + bitRate_);
            return -1;
        }


        sampleRate = sampleRate_;
        channelNum = channelNum_;
        bitRateA = bitRate_;

        format = MediaFormat.createAudioFormat(codec_name,
                sampleRate,
                channelNum);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRateA * 1024);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);

        return 0;
    }

    /**
     * Creates the encoder selected by type and isVoAac from values stored by a configure method,
     * so one of those must run first. A creation failure returns -1, while a configure failure on
     * the video path is only logged and init still returns 0.
     */
    public int init() {
        try {
            if (type == CODEC_TYPE_A) {
                if (isVoAac) {
                    voaac = new VoAACEncoder();
                    voaac.Init(sampleRate, bitRateA, (short) channelNum, (short) 1);
                } else {
                    codec = MediaCodec.createEncoderByType(codec_name);
                }
            } else {
                // vmci was chosen during videoConfigure.
                codec = MediaCodec.createByCodecName(vmci.getName());
            }
        } catch (Exception e) {
            DLog.e(TAG, log + "create encoder failed.");
            e.printStackTrace();
            return -1;
        }

        // Only the video codec is configured and given bufinfo here.
        if (type == CODEC_TYPE_V) {
            try {
                codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            } catch (Exception e) {
                DLog.e(TAG, log + "configure encoder failed.");
                e.printStackTrace();
            }
            bufinfo = new MediaCodec.BufferInfo();
        }

        return 0;
    }


    /**
     * Set by start and cleared by stop; while it is false, putPcmData and putYuvData return 0
     * without encoding.
     */
    boolean isStarted = false;

    /**
     * Held for each whole putYuvData call and around the stop and release steps in restart.
     */
    private final Object mSync = new Object();

    /**
     * Encodes one PCM buffer and delivers any ready output synchronously on the calling thread; it
     * returns 0 in every case, including when not started.
     */
    public int putPcmData(byte[] pcm, long pts) {
        if (!isStarted) {
            DLog.e(TAG, "audio encoder is not started ...");
            return 0;
        }


        if (isVoAac) {
            // VoAACEncoder returns the encoded bytes directly, and the caller's pts is forwarded
            // unchanged.
            byte[] aacResult = voaac.Enc(pcm);
            if (acallback != null)
                acallback.onEncodedAudioData(aacResult, pts);
            if (callback != null)
                callback.EncodedAudioDataCallBack(aacResult, aacResult.length, pts);
        } else {
            if (codec == null) return 0;

            ByteBuffer[] inBuffers = codec.getInputBuffers();
            ByteBuffer[] outBuffers = codec.getOutputBuffers();

            // A timeout of -1 blocks until an input buffer is free.
            int inBufferIndex = codec.dequeueInputBuffer(-1);
            if (inBufferIndex >= 0) {
                ByteBuffer bb = inBuffers[inBufferIndex];
                bb.clear();
                bb.put(pcm, 0, pcm.length);
                codec.queueInputBuffer(inBufferIndex, 0, pcm.length, pts, 0);
            }

            // Drains with a zero timeout until no output buffer is ready; codec is checked again
            // after each callback, so a release made meanwhile ends the loop with 0.
            for (; ; ) {
                if (codec == null) return 0;

                int outBufferIndex = codec.dequeueOutputBuffer(bufinfo, 0);
                if (outBufferIndex >= 0) {
                    ByteBuffer bb = outBuffers[outBufferIndex];
                    onEncodedAacFrame(bb, bufinfo);
                    if (codec == null) return 0;
                    codec.releaseOutputBuffer(outBufferIndex, false);
                } else {
                    break;
                }
            }
        }

        return 0;
    }


    /**
     * Submits one frame and drains ready output while holding mSync. The yuv array must hold at
     * least yuvBufferSize bytes, otherwise put throws; every call that does not throw returns 0.
     */
    public int putYuvData(byte[] yuv, long pts) {
        synchronized (mSync) {
            if (!isStarted) {
                DLog.e(TAG, "video encoder is not started ...");
                return 0;
            }


            ByteBuffer[] inBuffers = codec.getInputBuffers();
            ByteBuffer[] outBuffers = codec.getOutputBuffers();

            // Blocks until the codec frees an input buffer, so the calling thread waits here while
            // still holding mSync.
            int inBufferIndex = codec.dequeueInputBuffer(-1);
            if (inBufferIndex >= 0) {
                ByteBuffer bb = inBuffers[inBufferIndex];
                bb.clear();//todo yuvBufferSize可以减少吗？
                bb.put(yuv, 0, yuvBufferSize);
                codec.queueInputBuffer(inBufferIndex, 0, yuvBufferSize, pts, 0);
            }

            // drain until the encoder reports no more ready output buffers
            int outBufferIndex;
            // Any negative result, including the two INFO codes, ends the loop, so output left
            // after a format change is drained by the next call, which also fetches fresh buffer
            // arrays.
            do {
                outBufferIndex = codec.dequeueOutputBuffer(bufinfo, 0);
                if (outBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    DLog.e(TAG, "outBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED");
                } else if (outBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    DLog.e(TAG, "outBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED");
                    MediaFormat newFormat = codec.getOutputFormat();
                    DLog.e(TAG, "encoder output format changed: " + newFormat);
                } else if (outBufferIndex >= 0) {
                    ByteBuffer bb = outBuffers[outBufferIndex];
                    onEncodedAnnexbFrame(bb, bufinfo);
                    codec.releaseOutputBuffer(outBufferIndex, false);
                }
            } while (outBufferIndex >= 0);

            return 0;

        }
    }


    /**
     * On the MediaCodec path codec becomes null, so a second call returns -1.
     */
    public int release() {
        if (isVoAac && type == CODEC_TYPE_A) {
            voaac.Uninit();
        } else {
            if (codec == null) {
                DLog.e(TAG, log + "release() codec is null");
                return -1;
            }

            codec.release();
            codec = null;
        }

        return 0;
    }


    /**
     * Stop and release run under mSync so that no putYuvData call is midway through a frame; init
     * and start then run outside the lock with the stored format, and until start finishes
     * putYuvData sees isStarted false and returns.
     */
    public void restart() {

        synchronized (mSync) {
            stop();
            release();
        }
        init();
        start();
    }

    public void setAcallback(EncodedAudioDataCallback acallback) {
        this.acallback = acallback;
    }

    public void setVcallback(EncodedVieoDataCallback vcallback) {
        this.vcallback = vcallback;
    }

    /**
     * On the VoAACEncoder path this only sets isStarted; otherwise it needs the codec created by
     * init.
     */
    public int start() {
        if (isVoAac && type == CODEC_TYPE_A) {
            isStarted = true;
        } else {
            if (codec == null) {
                DLog.e(TAG, log + "start() codec is null");
                return -1;
            }

            codec.start();
            isStarted = true;
        }

        return 0;
    }

    /**
     * On the MediaCodec path it returns -1 if the encoder is already stopped or codec is null;
     * isStarted is cleared before codec.stop.
     */
    public int stop() {
        if (isVoAac && type == CODEC_TYPE_A) {
            isStarted = false;
        } else {
            if (codec == null) {
                DLog.e(TAG, log + "stop() codec is null");
                return -1;
            }

            if (!isStarted) {
                DLog.e(TAG, log + "stop() codec isStarted = false");
                return -1;
            }

            isStarted = false;
            codec.stop();
        }


        return 0;
    }


    /**
     * Set by chooseVideoEncoder during videoConfigure; init creates the codec from its name.
     */
    MediaCodecInfo vmci;


    /**
     * Stores the video settings, picks the encoder and color format, passes that format to the
     * TeaMediaCamera singleton and builds format. bitRate_ is multiplied by 1024, so 800 gives
     * 819200 bit/s, and gop_ is the key-frame interval in seconds; the method always returns 0.
     */
    public int videoConfigure(int width_, int height_, int fps_, int bitRate_, int gop_) {
        width = width_; height = height_; fps = fps_; bitRateV = bitRate_; gopV = gop_;
        // For 640x480 this is 307200 luma bytes plus 153600 chroma bytes, 460800 in all.
        yuvBufferSize = width * height * 3 / 2;
        vcolor = chooseVideoEncoder();

        TeaMediaCamera.getInstance().setColor(vcolor);
        format = MediaFormat.createVideoFormat(codec_name, width, height);


        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, vcolor);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);

        // bps
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRateV * 1024);

        // fps
        format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);

        // gop in seconds
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, gopV);

        DLog.e(TAG, String.format("vencoder %s, color=%d, bitrate=%d, fps=%d, gop=%d, size=%dx%d",
                vmci.getName(), vcolor, bitRateV, fps, gopV, width, height));
        return 0;
    }

    private int vcolor;

    /**
     * Scans MediaCodecList in order and returns the first encoder that lists video/avc (ignoring
     * case) and, when name is non-null, whose name contains name; def is returned if nothing
     * matches.
     */
    private MediaCodecInfo chooseVideoEncoder(String name, MediaCodecInfo def) {
        int nbCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < nbCodecs; i++) {
            MediaCodecInfo mci = MediaCodecList.getCodecInfoAt(i);
            if (!mci.isEncoder()) {
                continue;
            }

            String[] types = mci.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(VCODEC_NAME)) {
                    if (name == null) {
                        return mci;
                    }

                    if (mci.getName().contains(name)) {
                        return mci;
                    }
                }
            }
        }

        return def;
    }
}
