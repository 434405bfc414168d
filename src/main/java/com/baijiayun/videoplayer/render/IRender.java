package com.baijiayun.videoplayer.render;

import android.view.View;

import com.baijiayun.videoplayer.player.IPlayer;

/**
 * A view the video is drawn on. Render type 0 is a TextureView, 1 a SurfaceView.
 */
public interface IRender {

    int RENDER_TYPE_TEXTURE_VIEW = 0;
    int RENDER_TYPE_SURFACE_VIEW = 1;

    void setRenderCallback(IRenderCallback renderCallback);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void updateAspectRatio(AspectRatio aspectRatio);

    void updateVideoSize(int videoWidth, int videoHeight);

    View getRenderView();

    void release();

    /** Hands the render's surface to a player. */
    interface IRenderHolder {
        void bindPlayer(IPlayer player);
    }

    interface IRenderCallback {
        /**
         * width and height can be 0 when the render does not know them yet, as RenderSurfaceView
         * passes.
         */
        void onSurfaceCreated(IRenderHolder renderHolder, int width, int height);

        void onSurfaceChanged(IRenderHolder renderHolder, int format, int width, int height);

        /**
         * renderHolder is null from the ijk renders.
         */
        void onSurfaceDestroy(IRenderHolder renderHolder);
    }
}
