package com.baijiayun.player;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/**
 * Surface events of the engine's display view, forwarded to the render that shows it.
 */
public interface IDisplayCallback {
    /**
     * Each render implements all six; BJYRenderSurfaceView, a SurfaceView, acts on the surface
     * events and leaves the texture ones empty.
     */
    void textureCreated(SurfaceTexture surface);

    void textureChanged(SurfaceTexture surface, int width, int height);

    void textureDestoryed(SurfaceTexture surface);

    void surfaceCreated(SurfaceHolder holder);

    void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

    void surfaceDestoryed(SurfaceHolder holder);
}
