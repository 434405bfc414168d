/*
 * A black FrameLayout that holds a video rendering view (the holder) as its bottom child and can
 * lay a watermark image over it, loaded from a URL with Glide. The first call to setWaterMark, or
 * the first size change with a URL set, creates the ImageView and a WaterMarkTarget and starts the
 * load. When the bitmap arrives, the target adds the image at one of four corners, sized to a
 * ninth of the view. Later size changes and resize calls recompute size and margins, either
 * against the whole view (Fill) or offset by the bars around the scaled video (any other aspect
 * ratio), sharing the stored video size and aspect ratio. SurfaceView layering flags are applied
 * to the holder when it is set or toggled.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.baijiayun.livecore.wrapper.util.VideoViewHelper;

import java.lang.ref.WeakReference;

public class LPVideoView extends FrameLayout {

    /**
     * Placed at child index 0 by setHolderView; getViewType reports SURFACE_VIEW or TEXTURE_VIEW
     * for it according to VideoViewHelper.isSurfaceView.
     */
    protected View holderView;
    /**
     * Created lazily by setWaterMark or onSizeChanged and stays null until a non-empty watermark
     * URL is seen, so every use checks for null first.
     */
    protected ImageView ivWaterMark;
    /**
     * Non-null once a load has been set up; it stops a second ImageView and target from being
     * created, and setWaterMark(null) clears it.
     */
    @Nullable
    protected WaterMarkTarget target;
    /**
     * Set only when Glide delivers the bitmap; both resize paths return early while it is null.
     */
    @Nullable
    protected Bitmap waterMark;

    /**
     * Glide callback that holds the view only weakly, so a view that has been garbage collected
     * turns the delivery into a no-op rather than being kept alive by the pending request.
     */
    static class WaterMarkTarget extends SimpleTarget<Bitmap> {

        private WeakReference<LPVideoView> viewRef;

        WaterMarkTarget(LPVideoView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onResourceReady(@NonNull Bitmap waterMark, @Nullable Transition<? super Bitmap> transition) {
                LPVideoView view = viewRef.get();
                if (view == null) return;
                view.waterMark = waterMark;
                // The initial size is a ninth of the measured view in each dimension, e.g. a
                // 900x450 view gives a 100x50 image; margins are not set here, only by a later
                // resize.
                int height = view.getMeasuredHeight() / 9;
                int width = view.getMeasuredWidth() / 9;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                // Positions 1 to 3 give top-start, top-end and bottom-end, and 4 gives
                // bottom-start; any other value leaves the params' default gravity.
                int pos = view.waterMarkPosition;
                if (pos != 4) {
                    switch (pos) {
                        case 1:
                            params.gravity = Gravity.START | Gravity.TOP;
                            break;
                        case 2:
                            params.gravity = Gravity.END | Gravity.TOP;
                            break;
                        case 3:
                            params.gravity = Gravity.END | Gravity.BOTTOM;
                            break;
                    }
                } else {
                    params.gravity = Gravity.START | Gravity.BOTTOM;
                }
                view.ivWaterMark.setImageBitmap(view.waterMark);
                view.ivWaterMark.setScaleType(ImageView.ScaleType.FIT_START);
                // Detaches the image from any parent first, because addView throws for a child
                // that already has one.
                if (view.ivWaterMark.getParent() != null && view.ivWaterMark.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.ivWaterMark.getParent()).removeView(view.ivWaterMark);
                }
                view.addView(view.ivWaterMark, params);
        }
    }

    /**
     * Corner code taken from the watermark data: 1 top-start, 2 top-end, 3 bottom-end, 4
     * bottom-start, as mapped by the switches below.
     */
    private int waterMarkPosition = 1;
    private String waterMarkUrl;

    /**
     * Remembered so setHolderView can apply it to a holder attached later.
     */
    private boolean zOrderMediaOverlay = false;
    private LPConstants.LPAspectRatio aspectRatio = LPConstants.LPAspectRatio.Fill;
    private LPConstants.LPVideoViewType viewType = LPConstants.LPVideoViewType.TEXTURE_VIEW;
    /**
     * Last non-zero video size passed to a resize method; onSizeChanged reuses it when the view
     * itself changes size.
     */
    private int videoWidth;
    private int videoHeight;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LPVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public LPVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LPVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LPVideoView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The black background shows wherever the holder draws nothing; below API 21 the preferred
     * type falls back to SURFACE_VIEW, though setViewType can still overwrite it.
     */
    private void init() {
        setBackgroundColor(Color.BLACK);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            viewType = LPConstants.LPVideoViewType.SURFACE_VIEW;
        }
    }

    public LPConstants.LPAspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public View getHolderView() {
        return holderView;
    }

    /**
     * Returns the requested type even after a holder exists, unlike getViewType.
     */
    LPConstants.LPVideoViewType getPreferredViewType() {
        return viewType;
    }

    /**
     * Once a holder is set, this reports its actual kind, which can differ from the type passed to
     * setViewType.
     */
    public LPConstants.LPVideoViewType getViewType() {
        if (this.holderView == null) return viewType;
        return VideoViewHelper.isSurfaceView(this.holderView) ?
                LPConstants.LPVideoViewType.SURFACE_VIEW :
                LPConstants.LPVideoViewType.TEXTURE_VIEW;

    }

    /**
     * Does nothing without a watermark URL. The first size change with a URL only starts the load,
     * and the ImageView starts INVISIBLE here, unlike in setWaterMark; later changes resize the
     * image for the new size.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (TextUtils.isEmpty(waterMarkUrl)) {
            return;
        }
        if (target == null) {
            target = new WaterMarkTarget(this);
            ivWaterMark = new ImageView(getContext());
            ivWaterMark.setVisibility(View.INVISIBLE);
            if (DisplayUtils.isValidContextForGlide(getContext())) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(waterMarkUrl)
                        .into(target);
            }
        } else {
            // Posted so the layout-param change runs after the current layout pass; the lambda
            // reads videoHeight and videoWidth when it runs and uses the new w and h.
            post(() -> resizeWaterMark(videoHeight, videoWidth, h, w));
        }
    }

    /**
     * Uses the measured size, which is zero before the first measure pass.
     */
    void resizeWaterMark(int videoHeight, int videoWidth) {
        resizeWaterMark(videoHeight, videoWidth, getMeasuredHeight(), getMeasuredWidth());
    }

    /**
     * Fill uses margins based on the view alone; every other aspect ratio takes the Fit path,
     * which adds offsets for the bars.
     */
    void resizeWaterMark(int videoHeight, int videoWidth, int viewHeight, int viewWidth){
        if (aspectRatio == LPConstants.LPAspectRatio.Fill) {
            resizeWaterMarkFill(videoHeight, videoWidth, viewHeight, viewWidth);
        }else {
            resizeWaterMarkFit(videoHeight, videoWidth, viewHeight, viewWidth);
        }
    }

    //Fill 模式下按视图尺寸计算水印位置
    void resizeWaterMarkFill(int videoHeight, int videoWidth, int viewHeight, int viewWidth) {
        // Returns without storing anything on zero video dimensions or a missing bitmap, so the
        // last good video size survives.
        if (ivWaterMark == null || waterMark == null || videoHeight == 0 || videoWidth == 0){
            return;
        }
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
        int height = viewHeight / 9;
        int width = viewWidth / 9;
        // Reuses the params set when the image was added, so gravity carries over until the switch
        // overwrites it.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivWaterMark.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        // The horizontal margin is a 32nd of the video width and the vertical one a 32nd of the
        // view height; e.g. a 1280x720 video in a 1000x500 view gives 40 and 15. Each case zeroes
        // the opposite margins so no offset from a previous corner remains.
        int leftMargin = videoWidth / 32;
        int rightMargin = viewHeight / 32;
        // A position outside 1 to 4 keeps whatever margins and gravity the params already had.
        switch (waterMarkPosition) {
            case 1:
                params.leftMargin = leftMargin;
                params.topMargin = rightMargin;
                params.rightMargin = 0;
                params.bottomMargin = 0;
                params.gravity = Gravity.START | Gravity.TOP;
                break;
            case 2:
                params.leftMargin = 0;
                params.topMargin = rightMargin;
                params.rightMargin = leftMargin;
                params.bottomMargin = 0;
                params.gravity = Gravity.END | Gravity.TOP;
                break;
            case 3:
                params.leftMargin = 0;
                params.topMargin = 0;
                params.rightMargin = leftMargin;
                params.bottomMargin = rightMargin;
                params.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            case 4:
                params.leftMargin = leftMargin;
                params.topMargin = 0;
                params.rightMargin = 0;
                params.bottomMargin = rightMargin;
                params.gravity = Gravity.START | Gravity.BOTTOM;
                break;
        }
        ivWaterMark.setLayoutParams(params);

    }

    //Fit 模式下加上视频留白的偏移计算水印位置
    void resizeWaterMarkFit(int videoHeight, int videoWidth, int viewHeight, int viewWidth) {
        // The zero checks also keep the divisions below from dividing by zero.
        if (ivWaterMark == null || waterMark == null || videoHeight == 0 || videoWidth == 0){
            return;
        }
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
        int height = viewHeight / 9;
        int width = viewWidth / 9;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivWaterMark.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        int xSpace = 0;
        int ySpace = 0;
        // Compares aspect ratios: a relatively narrower video leaves bars left and right (xSpace),
        // otherwise bars appear top and bottom (ySpace); each offset is half the unused length.
        if ((float) videoWidth/videoHeight < (float) viewWidth / viewHeight){
            xSpace = viewWidth - videoWidth * viewHeight / videoHeight;
            xSpace = Math.abs(xSpace / 2);
        }else {
            // E.g. a 1280x720 video in a 1000x1000 view: 720*1000/1280 is 562 in integer math, so
            // ySpace = (1000-562)/2 = 219 and position 1 gets margins of 20 left and 234 top.
            ySpace = viewHeight - videoHeight * viewWidth / videoWidth;
            ySpace = Math.abs(ySpace / 2);
        }
        // Fixed pixel insets from the video's edge; only position 1 uses these two variables,
        // while the other corners use the literals 15 and 10.
        int leftMargin = 20;
        int rightMargin =  15;
        switch (waterMarkPosition) {
            case 1:
                params.leftMargin = leftMargin + xSpace;
                params.topMargin = rightMargin + ySpace;
                params.rightMargin = 0;
                params.bottomMargin = 0;
                params.gravity = Gravity.START | Gravity.TOP;
                break;
            case 2:
                params.leftMargin = 0;
                params.topMargin = 10 + ySpace;
                params.rightMargin = 15 + xSpace;
                params.bottomMargin = 0;
                params.gravity = Gravity.END | Gravity.TOP;
                break;
            case 3:
                params.leftMargin = 0;
                params.topMargin = 0;
                params.rightMargin = 15 + xSpace;
                params.bottomMargin = 10 + ySpace;
                params.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            case 4:
                params.leftMargin = 15 + xSpace;
                params.topMargin = 0;
                params.rightMargin = 0;
                params.bottomMargin = 10 + ySpace;
                params.gravity = Gravity.START | Gravity.BOTTOM;
                break;
        }
        ivWaterMark.setLayoutParams(params);

    }

    public void setAspectRatio(LPConstants.LPAspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * Detaches the incoming view from any parent and the current holder from its parent before the
     * swap, since addView rejects a child that still has a parent.
     */
    void setHolderView(View holderView) {
        if (holderView.getParent() != null && holderView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) holderView.getParent();
            parent.removeView(holderView);
        }

        if (this.holderView != null && this.holderView.getParent() != null && this.holderView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) this.holderView.getParent();
            parent.removeView(this.holderView);
        }

        this.holderView = holderView;
        // Applies the remembered overlay flag before the surface is added, so no remove and re-add
        // is needed here.
        if (VideoViewHelper.isSurfaceView(this.holderView)) {
            VideoViewHelper.getSurfaceView(this.holderView).setZOrderMediaOverlay(zOrderMediaOverlay);
        }

        // Index 0 keeps the video beneath the watermark and any other children.
        addView(this.holderView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewType(LPConstants.LPVideoViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * A null argument hides the watermark and forgets the URL and target but leaves the ImageView
     * and bitmap in place. A non-null one stores position and URL and starts a load only when no
     * target exists yet and the URL is non-empty.
     */
    public void setWaterMark(LPEnterRoomNative.LPWaterMark waterMark) {
        if (waterMark != null) {
            waterMarkPosition = waterMark.pos;
            waterMarkUrl = waterMark.url;
            if (target == null && !TextUtils.isEmpty(waterMarkUrl)) {
                target = new WaterMarkTarget(this);
                ivWaterMark = new ImageView(getContext());
                ivWaterMark.setVisibility(View.VISIBLE);
                // If DisplayUtils rejects the context, no load starts even though target is
                // already set, so neither this method nor onSizeChanged starts one later.
                if (DisplayUtils.isValidContextForGlide(getContext())) {
                    Glide.with(getContext())
                            .asBitmap()
                            .load(waterMarkUrl)
                            .into(target);
                }
            }
        } else {
            waterMarkUrl = null;
            target = null;
            if (ivWaterMark != null) {
                ivWaterMark.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Has no effect until an ImageView exists; this is how the image that onSizeChanged creates as
     * INVISIBLE gets shown.
     */
    public void setWaterMarkVisibility(int visibility) {
        if (ivWaterMark != null) {
            ivWaterMark.setVisibility(visibility);
        }
    }

    /**
     * Stores the flag for future holders. If the holder is a current child, it removes it, sets
     * the flag on its SurfaceView if there is one, and re-adds it at the same index with
     * match-parent params. The detach and re-attach lets the new layering take effect, since
     * Android applies it when the surface is attached to the window.
     */
    public void setZOrderMediaOverlay(boolean zOrderMediaOverlay) {
        this.zOrderMediaOverlay = zOrderMediaOverlay;
        // A result of -1 (no holder, or one that is not a child of this view) means only the
        // stored flag changes.
        final int position = indexOfChild(holderView);
        if (position == -1) return;
        if (zOrderMediaOverlay) {
            removeView(holderView);

            SurfaceView surfaceView = VideoViewHelper.getSurfaceView(holderView);
            if (surfaceView != null) {
                surfaceView.setZOrderMediaOverlay(true);
            }
            if (holderView != null && ViewCompat.isAttachedToWindow(holderView)) {
                holderView.invalidate();
            }
            addView(holderView, position, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            removeView(holderView);

            SurfaceView surfaceView = VideoViewHelper.getSurfaceView(holderView);
            if (surfaceView != null) {
                surfaceView.setZOrderMediaOverlay(false);
            }
            if (holderView != null && ViewCompat.isAttachedToWindow(holderView)) {
                holderView.invalidate();
            }
            addView(holderView, position, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Unlike setZOrderMediaOverlay, this neither stores the flag nor re-adds the holder; it only
     * sets the flag on the SurfaceView, if any, and redraws an attached holder.
     */
    public void setZOrderOnTop(boolean onTop) {
        SurfaceView surfaceView = VideoViewHelper.getSurfaceView(holderView);
        if (surfaceView != null) {
            surfaceView.setZOrderOnTop(onTop);
        }
        if (holderView != null && ViewCompat.isAttachedToWindow(holderView)) {
            holderView.invalidate();
        }
    }
}
