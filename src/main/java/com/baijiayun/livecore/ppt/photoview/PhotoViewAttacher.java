/*
 * Turns touches on an ImageView into a zoom-and-pan image matrix. Two matrices make up the drawn
 * one: baseMatrix fits the drawable into the padded view (built in update), and suppMatrix holds
 * the user's zoom and pan on top of it. onTouch passes each event to a scale detector and a
 * gesture detector, whose callbacks call setScale or translate suppMatrix. After each change,
 * apply sets baseMatrix followed by suppMatrix as the image matrix. update has to run once the
 * view has a size and a drawable; until then baseMatrix stays the identity.
 */
package com.baijiayun.livecore.ppt.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * The gestures of a PhotoView: pinch to zoom (between 1x and 3x), a double tap toggles 2x zoom,
 * drags pan a zoomed picture, and a single tap is reported. While editing (drawing on the board)
 * it leaves the touches alone. The picture is laid out by scale type (fit centre or fill) and
 * zoomed by a matrix on top of that.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ImageView imageView;
    /**
     * Layout only: the drawable fitted into the view's padded area, with no user zoom in it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan only; its X scale is what getScale reports, so 1 means "as laid out".
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix reused by each getDrawMatrix call; it holds the product of the two above.
     */
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private boolean zoomable = true;
    private boolean doubleTapScaleEnable = true;
    private boolean flipEnable = true;
    private boolean editing;
    private OnScaleChangedListener scaleChangedListener;
    private OnViewTapListener viewTapListener;
    private OnDoubleTapListener doubleTapListener;

    PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Registering in the constructor replaces any touch listener the view had before.
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new scale is the current scale times this frame's factor, clamped by
                // setScale; for example, 2.5 × 1.4 = 3.5 is cut to 3.
                setScale(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) viewTapListener.onViewTap(imageView, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapListener != null) doubleTapListener.onDoubleTapConfirmed();
                if (doubleTapScaleEnable) {
                    // Any zoom above 1 goes back to 1, otherwise the picture zooms to 2, centred
                    // on the tap; for example, a picture at 1.5 returns to 1.
                    setScale(getScale() > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At 1x there is nothing to pan. GestureDetector's dx and dy are the previous
                // position minus the current one, so they are negated to move the picture with the
                // finger.
                if (getScale() <= 1f) return false;
                suppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false hands the event on, and neither detector sees it, so no zoom or tap is
        // recognised while editing.
        if (editing || !zoomable) return false;
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Let a parent pager take the swipe unless the picture is zoomed or flipping is off.
        if (v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(!flipEnable || getScale() > 1f);
        }
        // Returning true keeps the rest of the gesture (moves and the final up) coming to this
        // listener.
        return true;
    }

    /** While editing, the touches are for drawing, not for zooming. */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        // Resetting to 1x clears the matrix, so the focal point passed here has no effect.
        if (!zoomable) setScale(1f, 0, 0);
    }

    public void setDoubleTapScaleEnable(boolean enable) {
        doubleTapScaleEnable = enable;
    }

    public void setFlipEnable(boolean flipEnable) {
        this.flipEnable = flipEnable;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleChangedListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        update();
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // The X scale alone stands for both axes, because every postScale here uses the same
        // factor for x and y.
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focalX, float focalY) {
        // Clamps the request to the 1–3 range, then scales by the ratio to the current zoom. For
        // example, from 2 a request for 4 becomes target 3, so the factor is 1.5.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        float factor = target / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        // At 1x the matrix is reset so that any pan left over returns the picture to its laid-out
        // place.
        if (target == 1f) suppMatrix.reset();
        apply();
        // The listener receives the relative factor, not the new scale. Going from 3 to 1 reports
        // 1/3, and an unchanged scale reports 1.
        if (scaleChangedListener != null) scaleChangedListener.onScaleChange(factor, focalX, focalY);
    }

    public Matrix getDrawMatrix() {
        // Base first, then the user matrix post-concatenated, so zoom focal points and pan offsets
        // are in view pixels.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** Lays the picture out again for the view's size and scale type. */
    void update() {
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        // Padding is taken off so the picture fits inside it.
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // With no drawable, no intrinsic size, or a view not yet measured, baseMatrix stays the
        // identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // Only FIT_XY stretches to fill; every other scale type keeps the aspect ratio and
            // centres. For example, a 1000×500 picture in a 500×500 area is scaled 0.5 to 500×250
            // and moved 125 down.
            baseMatrix.setRectToRect(src, dst, scaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL : Matrix.ScaleToFit.CENTER);
        }
        // The user's zoom is kept and applied on top of the new layout.
        apply();
    }

    private void apply() {
        imageView.setImageMatrix(getDrawMatrix());
    }
}
