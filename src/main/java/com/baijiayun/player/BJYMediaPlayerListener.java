/*
 * Declares the callbacks a player client implements to hear about preparation, duration, size,
 * position, buffering, decoder and error reports, completion, audio data, first frame and GIF
 * encoding.
 */
package com.baijiayun.player;

public interface BJYMediaPlayerListener {
    void onPrepared();
    void onUpdateDuration(int duration);
    void onVideoSizeChanged(int width, int height);
    void onUpdatePlayPosition(int position);
    void onBufferingStart();
    void onBufferingUpdate(int percent, int speed);
    void onDecoderStatusReport(int type, String param);
    void onErrorReport(int errType, int errCode);
    void onDecodeTypeChange(int type);
    void onComplete();
    void onRecvAudioData(byte[] audioData);
    void onDLNANewVideoUrl(String videoUrl);
    void onFirstFrame(int time);
    void onCatonAnalysis(String dataString);
    void onEncodeGifComplete(int code);
}
