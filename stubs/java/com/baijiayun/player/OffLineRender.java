// Stand-in for the native engine's offline renderer (not served): draws nothing.
package com.baijiayun.player;

/**
 * Stand-in for the engine's offscreen renderer used by screen recording (a renderer, not rebuilt):
 * it draws nothing.
 */
public class OffLineRender {

    public OffLineRender(int width, int height) {
    }

    public void init() {
    }

    public void uninit() {
    }

    public void drawFrame(BJYInternalMediaPlayer player, float[] transform, int textureId, boolean fromUser) {
    }
}
