// Stand-in for the raw-data plugin of Agora's samples (its own native library, not served): an observer of video frames.
package io.agora.rtc.plugin.rawdata;

public interface MediaDataVideoObserver {
    void onCaptureVideoFrame(byte[] data, int width, int height, int bufferType, int yStride, int uStride, int vStride, int rotation, int mirror, long renderTimeMs);

    void onRenderVideoFrame(int uid, byte[] data, int bufferType, int width, int height, int yStride, int uStride, int vStride, int rotation, int mirror, long renderTimeMs);
}
