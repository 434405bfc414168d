/*
 * Streams PCM bytes to an AudioTrack so the microphone is heard back in the headset. init must run
 * first: it builds the track and starts it, and playAudioTrack and release use that track.
 */
package com.baijiayun.teamedialive;

import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays the microphone back into the headset while recording (ear return).
 */
public class TeaAudioTrack {
    private final int sampleRate;
    private final int channelConfig;
    private final int audioFormat;
    private AudioTrack track;

    public TeaAudioTrack(int sampleRate, int channelConfig, int audioFormat) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
    }

    public void init() {
        // The smallest buffer the device accepts for this rate, channel layout and format.
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat, bufferSize, AudioTrack.MODE_STREAM);
        // A MODE_STREAM track plays what write hands it only once it is playing.
        track.play();
    }

    public void playAudioTrack(byte[] pcm, int length) {
        track.write(pcm, 0, length);
    }

    public void release() {
        track.stop();
        track.release();
    }
}
