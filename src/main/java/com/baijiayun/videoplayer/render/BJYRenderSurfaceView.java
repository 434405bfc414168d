/*
 * Video view for the BJY native player. bindPlayer hands this view to the player and registers it
 * as the player's display callback. The engine's surface change and destroy events then go on to
 * the render callback with this view as the holder. Its size comes from sizer, which the video
 * size, sample aspect ratio and aspect-ratio mode feed; each change requests a new layout.
 */
package com.baijiayun.videoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.baijiayun.player.IDisplayCallback;
import com.baijiayun.videoplayer.player.IPlayer;

import app.player.LegacyPlayer;
import app.player.render.VideoSizeHelper;

/**
 * SurfaceView render for the BJY native player (LegacyPlayer): the engine takes the view itself
 * and reports its surface events back through IDisplayCallback.
 */
public class BJYRenderSurfaceView extends SurfaceView implements IRender, IRender.IRenderHolder, IDisplayCallback {

    /**
     * Holds the video size, sample aspect ratio and aspect-ratio mode that onMeasure turns into
     * the view's size.
     */
    private final VideoSizeHelper sizer = new VideoSizeHelper();
    private IRenderCallback renderCallback;

    public BJYRenderSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void bindPlayer(IPlayer player) {
        if (player != null) {
            player.setDisplayForBJYMediaPlayer(this);
            ((LegacyPlayer) player).setDisplayCallback(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The specs the parent gives are run through sizer, and its result replaces the size
        // super.onMeasure set.
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getWidth(), sizer.getHeight());
    }

    @Override
    public void setRenderCallback(IRenderCallback renderCallback) {
        this.renderCallback = renderCallback;
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        // A zero or negative part (an unknown ratio) leaves the last ratio in place.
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
        // Surface events that arrive after this are dropped.
        renderCallback = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (renderCallback != null) {
            // The holder passed is this view, so the callback rebinding through it calls
            // bindPlayer again.
            renderCallback.onSurfaceChanged(this, format, width, height);
        }
    }

    @Override
    public void surfaceDestoryed(SurfaceHolder holder) {
        if (renderCallback != null) {
            renderCallback.onSurfaceDestroy(this);
        }
    }

    @Override
    public void textureCreated(SurfaceTexture surface) {
    }

    @Override
    public void textureChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void textureDestoryed(SurfaceTexture surface) {
    }
}
