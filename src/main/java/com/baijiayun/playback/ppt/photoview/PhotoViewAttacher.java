/*
 * Owns its image view's touch listener and turns gestures into a zoom matrix. The drawn matrix is
 * the base fit followed by the supplementary zoom-and-pan matrix, and apply rebuilds it after each
 * change. Pinch and double tap both go through scaleBy, which clamps the scale, and drags pan only
 * while zoomed. Single and double taps go to the external listeners first. update must run
 * whenever the drawable or the view size changes, since it recomputes the fit from both.
 */
package com.baijiayun.playback.ppt.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Keeps a PhotoView's image matrix: the base fit of the picture by scale type, times the user's
 * zoom and pan, between 1x and 3x.
 */
public class PhotoViewAttacher {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    public final ImageView imageView;
    public final Matrix baseMatrix = new Matrix();
    /**
     * Holds only the user's zoom and pan; getScale reads its X scale as the current zoom.
     */
    public final Matrix suppMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public boolean doubleTapScaleEnable = true;
    public OnViewTapListener viewTapListener;
    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public OnScaleChangedListener scaleChangedListener;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A double-tap listener that consumes the single tap stops the view-tap callback.
                if (doubleTapListener != null && doubleTapListener.onSingleTapConfirmed(e)) {
                    return true;
                }
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // An external double-tap listener replaces the built-in zoom entirely, even when
                // it returns false.
                if (doubleTapListener != null) {
                    return doubleTapListener.onDoubleTap(e);
                }
                if (doubleTapScaleEnable) {
                    // When zoomed, a factor of 1/scale returns to 1x; at 1x the factor is 2. For
                    // example, at 2.5x the factor is 0.4, scaleBy computes 1.0, and the matrix is
                    // reset.
                    float target = getScale() > 1f ? 1f / getScale() : DOUBLE_TAP_SCALE;
                    scaleBy(target, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance since the previous scroll event, so translating by
                // their negation moves the picture with the finger.
                if (getScale() > 1f) {
                    suppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        // Returning true for every event lets both detectors see whole gestures; the scale
        // detector is fed first. This replaces any touch listener set on the view earlier.
        imageView.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            return true;
        });
    }

    public void setDoubleTapScaleEnable(boolean enable) {
        doubleTapScaleEnable = enable;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        update();
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only the X scale is read; zoom stays uniform because every postScale uses equal X and Y
        // factors.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Scales the zoom around a point, kept between 1x and MAX_SCALE; at 1x the pan is reset.
     */
    public void scaleBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // The product is clamped, not the factor. At 2.5x a pinch factor of 1.5 gives 3.75,
        // clamped to 3, so the applied step is 3 / 2.5 = 1.2.
        float next = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        // A postScale back to 1 would keep the translation left by panning, so the matrix is reset
        // instead.
        if (next == 1f) {
            suppMatrix.reset();
        } else {
            suppMatrix.postScale(next / scale, next / scale, focusX, focusY);
        }
        apply();
        if (scaleChangedListener != null) {
            // The listener gets the step actually applied, next / scale, rather than the raw
            // gesture factor, and it is called even when clamping makes that step 1.
            scaleChangedListener.onScaleChange(next / scale, focusX, focusY);
        }
    }

    /**
     * Fits the picture to the view by the scale type and drops the zoom.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, an empty intrinsic size, or a view not yet laid out, the base stays
        // identity and the picture draws unscaled.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && width > 0 && height > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, width, height);
            // Only FIT_XY stretches; every other scale type, CENTER_CROP included, fits centered
            // with its aspect ratio kept.
            baseMatrix.setRectToRect(src, dst, scaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL : Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        // Base first, then zoom post-concatenated, so zoom and pan act in view coordinates on the
        // fitted picture; ImageView honours this matrix only in MATRIX scale type.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }
}
