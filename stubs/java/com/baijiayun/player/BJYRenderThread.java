// Stand-in for the native engine's render thread (not served): draws nothing.
package com.baijiayun.player;

import android.graphics.SurfaceTexture;
import android.view.SurfaceView;
import android.view.TextureView;

/**
 * Stand-in for the engine's GL render thread (a renderer, not rebuilt): the calls the player
 * makes, drawing nothing.
 */
public class BJYRenderThread implements BJYVideoRender.RenderCallback {

    public BJYRenderThread(TextureView textureView, SurfaceTexture surfaceTexture) {
    }

    public BJYRenderThread(SurfaceView surfaceView) {
    }

    public void setRenderer(BJYVideoRender renderer) {
    }

    /** 0: frames come from the renderer's buffers, 1: from its hardware surface. */
    public void setRenderMode(int renderMode) {
    }

    public boolean enableGLES20() {
        return true;
    }

    public void surfaceCreated() {
    }

    public void surfaceChanged(int width, int height) {
    }

    public void surfaceDestroyed() {
    }

    @Override
    public void requestRender() {
    }

    public void requestExitAndWait() {
    }
}
