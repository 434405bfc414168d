// Stand-in for the native engine's GL renderer (not served): draws nothing.
package com.baijiayun.player;

import android.graphics.SurfaceTexture;

/**
 * Stand-in for the engine's GL frame renderer (a renderer, not rebuilt): the calls BJYVideoRender
 * makes, drawing nothing.
 */
public class BJYGLRender {

    public void setRenderMode(int pixFormat, int width, int height, boolean overall, boolean hardwareSurface) {
    }

    public void render(int surfaceWidth, int surfaceHeight, byte[] frame, BJY360Surface surface) {
    }

    public void release() {
    }

    public void setOverallRenderMatrix(float[] matrix) {
    }

    public void setScreenshot() {
    }

    public void startScreenRecord(BJYInternalMediaPlayer player, SurfaceTexture surfaceTexture, int textureId,
                                  int videoWidth, int videoHeight, int bitRate) {
    }

    public void stopScreenRecord(int check) {
    }
}
