// Stand-in for the native engine's offscreen EGL surface (not served): draws nothing.
package com.baijiayun.player.glcommon;

/**
 * Stand-in for the screen recorder's offscreen EGL surface (a renderer, not rebuilt).
 */
public class OffscreenSurface {

    public OffscreenSurface(EglCore eglCore, int width, int height) {
    }

    public void makeCurrent() {
    }

    public void swapBuffers() {
    }

    public void release() {
    }
}
