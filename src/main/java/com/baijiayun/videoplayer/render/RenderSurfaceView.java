/*
 * Video view for the ijk player. It listens to its own SurfaceHolder and tells the render callback
 * about each created, changed and destroyed surface. On create and change it passes a holder that
 * gives the player this SurfaceHolder through setDisplay. sizer sets the view's measured size,
 * while setFixedSize sets the surface's buffer to the video's pixels.
 */
package com.baijiayun.videoplayer.render;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.player.render.VideoSizeHelper;

/**
 * SurfaceView render for the ijk player: the player draws on the view's holder.
 */
public class RenderSurfaceView extends SurfaceView implements IRender, SurfaceHolder.Callback {

    private final VideoSizeHelper sizer = new VideoSizeHelper();
    private IRenderCallback renderCallback;

    public RenderSurfaceView(Context context) {
        super(context);
        // Registered in the constructor so that no surface event is missed; release removes it.
        getHolder().addCallback(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        // The view's size comes from sizer, not from the parent's specs alone.
        setMeasuredDimension(sizer.getWidth(), sizer.getHeight());
    }

    @Override
    public void setRenderCallback(IRenderCallback renderCallback) {
        this.renderCallback = renderCallback;
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        // A zero or negative part means the ratio is unknown, so the last one stays.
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
        if (videoWidth > 0 && videoHeight > 0) {
            // The surface buffer takes the video's own size, for example 1280x720, whatever the
            // view's size on screen; zero sizes leave the buffer as it was.
            getHolder().setFixedSize(videoWidth, videoHeight);
        }
        requestLayout();
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public void release() {
        getHolder().removeCallback(this);
        renderCallback = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (renderCallback != null) {
            // Width and height are sent as 0 here; the real size follows with surfaceChanged.
            renderCallback.onSurfaceCreated(player -> player.setDisplay(holder), 0, 0);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (renderCallback != null) {
            renderCallback.onSurfaceChanged(player -> player.setDisplay(holder), format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (renderCallback != null) {
            // A null holder is sent, as there is no surface left to bind a player to.
            renderCallback.onSurfaceDestroy(null);
        }
    }
}
