// Stand-in for the native engine's 360-degree surface (not served): draws nothing.
package com.baijiayun.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Stand-in for the engine's GL texture surface that hardware decoders draw into (a renderer, not
 * rebuilt): a SurfaceTexture on texture 0 and its Surface, made by createSurface.
 */
public class BJY360Surface {

    private SurfaceTexture surfaceTexture;
    private Surface surface;

    public void createSurface() {
        releaseSurface();
        surfaceTexture = new SurfaceTexture(0);
        surface = new Surface(surfaceTexture);
    }

    public void releaseSurface() {
        if (surface != null) {
            surface.release();
            surfaceTexture.release();
            surface = null;
            surfaceTexture = null;
        }
    }

    public void resize(int width, int height) {
        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(width, height);
        }
    }

    public Surface getSurface() {
        return surface;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public int getTextureid() {
        return 0;
    }
}
