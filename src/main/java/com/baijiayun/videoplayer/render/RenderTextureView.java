/*
 * Sizes the view from the video size, aspect-ratio mode and sample aspect ratio through a
 * VideoSizeHelper, and hands its Surface to the player through the IRenderCallback.
 * ownSurfaceTexture and surface are created together in onSurfaceTextureAvailable and freed
 * together in release. With take-over on, onSurfaceTextureDestroyed keeps the texture alive and
 * onAttachedToWindow puts it back, after which the same Surface is reused.
 */
package com.baijiayun.videoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.baijiayun.videoplayer.player.IPlayer;

import app.player.render.VideoSizeHelper;

/**
 * TextureView render for the ijk player. With take-over on, the SurfaceTexture outlives the view's
 * detach and is put back when the view is attached again, so playback keeps its picture.
 */
public class RenderTextureView extends TextureView implements IRender, TextureView.SurfaceTextureListener {

    private final VideoSizeHelper sizer = new VideoSizeHelper();
    private IRenderCallback renderCallback;
    private boolean takeOverSurfaceTexture;
    /**
     * The texture last reported available and the Surface wrapping it. Both stay set after the
     * view's texture is destroyed, until release clears them.
     */
    private SurfaceTexture ownSurfaceTexture;
    private Surface surface;

    public RenderTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setTakeOverSurfaceTexture(boolean takeOverSurfaceTexture) {
        this.takeOverSurfaceTexture = takeOverSurfaceTexture;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The texture is set only if it differs from the view's current one, so an attach with the
        // texture still in place does nothing.
        if (takeOverSurfaceTexture && ownSurfaceTexture != null && getSurfaceTexture() != ownSurfaceTexture) {
            setSurfaceTexture(ownSurfaceTexture);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super's measured size is replaced by the helper's result; the setters below change its
        // inputs and then request layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getWidth(), sizer.getHeight());
    }

    @Override
    public void setRenderCallback(IRenderCallback renderCallback) {
        this.renderCallback = renderCallback;
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        // Values that are not positive, for example 0 and 0, are ignored and the layout stays as
        // it was.
        if (videoSarNum > 0 && videoSarDen > 0) {
            sizer.setSampleAspectRatio(videoSarNum, videoSarDen);
            requestLayout();
        }
    }

    @Override
    public void updateAspectRatio(AspectRatio aspectRatio) {
        sizer.setAspectRatio(aspectRatio);
        requestLayout();
    }

    @Override
    public void updateVideoSize(int videoWidth, int videoHeight) {
        sizer.setVideoSize(videoWidth, videoHeight);
        requestLayout();
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public void release() {
        // Frees the texture and its Surface and removes the listener, so no later callback
        // recreates them.
        if (ownSurfaceTexture != null) {
            ownSurfaceTexture.release();
            ownSurfaceTexture = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        setSurfaceTextureListener(null);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // When the texture put back on attach is reported, the existing Surface is kept. A new
        // texture first has the old Surface released before it is wrapped.
        if (ownSurfaceTexture != surfaceTexture) {
            if (surface != null) {
                surface.release();
            }
            ownSurfaceTexture = surfaceTexture;
            surface = new Surface(surfaceTexture);
        }
        if (renderCallback != null) {
            // The callback gets a binder that sets this Surface on whatever player it is given.
            renderCallback.onSurfaceCreated(player -> player.setSurface(surface), width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (renderCallback != null) {
            renderCallback.onSurfaceChanged(player -> player.setSurface(surface), 0, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (renderCallback != null) {
            renderCallback.onSurfaceDestroy(null);
        }
        // TextureView releases the texture itself only when true is returned. Returning false
        // under take-over keeps it for onAttachedToWindow to restore.
        return !takeOverSurfaceTexture;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
