/*
 * Hosts a swappable video render view, with an optional watermark overlay, inside a FrameLayout
 * and links it to an IPlayer. setVideoPlayer must be called first, because building a render needs
 * the player. It creates the render chosen by the render_type attribute and applies the
 * aspect_ratio attribute. The render reports surface events through mRenderCallback, which keeps
 * the current holder and binds the player to it. Video size and sample aspect ratio from
 * onVideoSizeChange are cached in fields and pushed to the render and watermark. Every new render
 * and watermark is sized from those cached values, not just ones that exist when the size arrives.
 */
package com.baijiayun.videoplayer.widget;

import app.player.LegacyPlayer;
import app.player.render.LegacyRenderView;
import app.player.widget.WaterMarkView;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.core.R;
import com.baijiayun.videoplayer.listeners.OnVideoSizeChangedListener;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.baijiayun.videoplayer.render.BJYRenderSurfaceView;
import com.baijiayun.videoplayer.render.IRender;
import com.baijiayun.videoplayer.render.RenderSurfaceView;
import com.baijiayun.videoplayer.render.RenderTextureView;

public class BJYPlayerView extends FrameLayout {

    public static final String TAG = "BJYPlayerView";

    /**
     * Player bound to each render holder; setVideoPlayer sets it, and setRenderType dereferences
     * it.
     */
    public IPlayer internalPlayer;

    public WaterMarkView watermarkView;

    public IRender mRender;
    public OnVideoSizeChangedListener videoSizeChangedListener;

    /**
     * Holder of the live surface; non-null only between onSurfaceCreated and onSurfaceDestroy, and
     * cleared whenever the render is replaced.
     */
    public IRender.IRenderHolder mRenderHolder;

    /**
     * 0 selects a texture-based render and 1 a surface-based one, as setRenderType interprets it.
     */
    public int mRenderType = 1;
    /**
     * Ordinal into AspectRatio.values(), as init reads it.
     */
    public int mAspectRatio = AspectRatio.AspectRatio_16_9.ordinal();


    public int mVideoWidth;
    public int mVideoHeight;
    public int mVideoSarNum;
    public int mVideoSarDen;

    /**
     * Forwards surface events from the current render to the watermark, the size listener and the
     * player binding.
     */
    public IRender.IRenderCallback mRenderCallback = new IRender.IRenderCallback() {
        @Override
        public void onSurfaceChanged(IRender.IRenderHolder holder, int format, int width, int height) {

            // The watermark is laid out against the new surface size together with the cached
            // video size and sample ratio.
            if (watermarkView != null) {
                watermarkView.setContainerSize(width, height);
                watermarkView.setVideoSize(mVideoWidth, mVideoHeight);
                watermarkView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
                watermarkView.applyLayout();
            }

            if (videoSizeChangedListener != null) {
                videoSizeChangedListener.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onSurfaceCreated(IRender.IRenderHolder holder, int width, int height) {
            BJLog.d(TAG, "onSurfaceCreated : width = " + width + ", height = " + height);
            // Keeping the holder lets bindRender rebind the player later without waiting for a new
            // surface.
            mRenderHolder = holder;
            bindRenderHolder(mRenderHolder);

            if (videoSizeChangedListener != null) {
                videoSizeChangedListener.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onSurfaceDestroy(IRender.IRenderHolder holder) {
            BJLog.d(TAG, "onSurfaceDestroy...");
            mRenderHolder = null;
        }
    };

    public BJYPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public BJYPlayerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BJYPlayerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BJVideoView, 0, 0);
        if (ta.hasValue(R.styleable.BJVideoView_aspect_ratio)) {
            mAspectRatio = ta.getInt(R.styleable.BJVideoView_aspect_ratio, AspectRatio.AspectRatio_16_9.ordinal());
        }

        if (ta.hasValue(R.styleable.BJVideoView_render_type)) {
            mRenderType = ta.getInt(R.styleable.BJVideoView_render_type, 1);
            // Below Lollipop a configured render type is always forced to 1, the surface-based
            // render.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mRenderType = 1;
            }
        }
        // The TypedArray must be recycled after reading so the framework can reuse it.
        ta.recycle();
    }

    private void bindRenderHolder(IRender.IRenderHolder holder) {
        if (holder != null)
            holder.bindPlayer(internalPlayer);
    }

    /**
     * setRenderType builds a render here only when none exists or the type differs; then the
     * configured aspect ratio is applied.
     */
    private void init() {
        setRenderType(mRenderType);
        setAspectRatio(AspectRatio.values()[mAspectRatio]);
    }

    /**
     * Besides releasing the render, this drops the size listener, so a render change leaves no
     * listener registered.
     */
    private void releaseRender() {
        if (mRender != null) {
            mRender.release();
            mRender = null;
        }

        if (videoSizeChangedListener != null) {
            videoSizeChangedListener = null;
        }
    }

    /**
     * Rebinds the player to the surface already held, e.g. after the player was detached from it;
     * it does nothing while no surface exists.
     */
    public void bindRender() {
        bindRenderHolder(mRenderHolder);
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    /**
     * The values are cached before being forwarded, so a render or watermark created later still
     * receives them.
     */
    public void onVideoSizeChange(int width, int height, int sarNum, int sarDen) {

        mVideoWidth = width;
        mVideoHeight = height;

        mVideoSarNum = sarNum;
        mVideoSarDen = sarDen;

        if (mRender != null) {
            mRender.updateVideoSize(width, height);
            mRender.setVideoSampleAspectRatio(sarNum, sarDen);
        }

        if (watermarkView != null) {
            watermarkView.setVideoSize(width, height);
            watermarkView.setVideoSampleAspectRatio(sarNum, sarDen);
            watermarkView.applyLayout();
        }
    }

    /**
     * Set aspect ratio.
     *
     * @param ratio {@link AspectRatio}
     */
    public void setAspectRatio(AspectRatio ratio) {
        if (mRender != null) {
            mRender.updateAspectRatio(ratio);
        }

        if (watermarkView != null) {
            watermarkView.setAspectRatio(ratio);
        }
    }

    public void setOnVideoSizeListener(OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    /**
     * @param type {@link IRender}
     */

    public void setRenderType(int type) {
        setRenderType(type, false);
    }


    public void setVideoPlayer(IPlayer player) {
        internalPlayer = player;
        init();
    }

    public void showWaterMark(VideoItem.WaterMark waterMark) {
        // A watermark is shown only with a non-empty url and a pos that is neither empty nor "0";
        // otherwise any existing one is removed and dropped.
        if (waterMark != null && !TextUtils.isEmpty(waterMark.url) && !TextUtils.isEmpty(waterMark.pos) && !"0".equals(waterMark.pos)) {
            if (watermarkView == null) {
                watermarkView = new WaterMarkView(getContext());
            } else {
                // Removing before the addView below keeps the watermark from being added twice and
                // puts it above the render view.
                removeView(watermarkView);
            }
            watermarkView.setWaterMark(waterMark);
            watermarkView.setContainerSize(getWidth(), getHeight());
            watermarkView.setVideoSize(mVideoWidth, mVideoHeight);
            watermarkView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
            watermarkView.applyLayout();
            addView(watermarkView);
        } else if (watermarkView != null) {
            if (this == watermarkView.getParent()) {
                removeView(watermarkView);
            }
            watermarkView = null;
        }
    }

    /**
     * Returns early unless the type changes, no render exists yet, or forceReset is true.
     */
    public void setRenderType(int type, boolean forceReset) {

        if (!(mRenderType != type || mRender == null || forceReset)) {
            return;
        }

        releaseRender();

        mRenderType = type;
        // LegacyPlayer gets its own render classes bound straight to the player; other players use
        // RenderTextureView for type 0 and RenderSurfaceView for type 1.
        if (internalPlayer instanceof LegacyPlayer) {
            // 0: texture view, otherwise surface view
            if (mRenderType == 0) {
                mRender = new LegacyRenderView(getContext());
                ((LegacyRenderView) mRender).bindPlayer(internalPlayer);
            } else {
                mRender = new BJYRenderSurfaceView(getContext());
                ((BJYRenderSurfaceView) mRender).bindPlayer(internalPlayer);
            }

        } else {
            if (mRenderType == 0) {
                mRender = new RenderTextureView(getContext());
                ((RenderTextureView) mRender).setTakeOverSurfaceTexture(true);
            } else if (mRenderType == 1) {
                mRender = new RenderSurfaceView(getContext());
            }
        }

        // The old holder and the player's surface are cleared so the player draws nothing until
        // the new render reports onSurfaceCreated.
        mRenderHolder = null;
        internalPlayer.setSurface(null);
        mRender.setRenderCallback(mRenderCallback);
        mRender.updateVideoSize(mVideoWidth, mVideoHeight);
        mRender.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);

        // removeAllViews also removes the watermark, which is why it is added again after the
        // render view, keeping it on top.
        removeAllViews();
        // WRAP_CONTENT with center gravity lets the render size itself from the video size and
        // ratio and sit centred.
        LayoutParams renderParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mRender.getRenderView(), renderParams);

        if (watermarkView != null) {
            watermarkView.setVideoSize(mVideoWidth, mVideoHeight);
            watermarkView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
            // The watermark gets FIT_PARENT here, unlike setAspectRatio, which passes it the
            // caller's ratio.
            watermarkView.setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT);
            watermarkView.applyLayout();
            addView(watermarkView);
        }
    }
}
