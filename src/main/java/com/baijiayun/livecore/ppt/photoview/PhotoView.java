/*
 * An image view whose zoom, pan and tap handling is delegated to a PhotoViewAttacher created in
 * the constructor. It asks the attacher to recompute whenever the drawable, the resource or the
 * frame size changes. Most public methods forward straight to the attacher.
 */
package com.baijiayun.livecore.ppt.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that can be zoomed with two fingers and double taps, and panned while zoomed. The
 * gestures are handled by its attacher, which also lays the picture out by scale type.
 */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
        // The MATRIX scale type makes the view draw the drawable through its image matrix instead
        // of fitting the drawable itself.
        super.setScaleType(ScaleType.MATRIX);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView super constructor can set a drawable, for example from an XML src
        // attribute, before attacher is assigned, so the null check stops update running that
        // early.
        if (attacher != null) attacher.update();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) attacher.update();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only an actual change of bounds triggers a recompute, which avoids repeated work on
        // layout passes that leave the size unchanged.
        if (changed && attacher != null) attacher.update();
        return changed;
    }

    /** Turns double-tap zoom on or off. */
    public void isDoubleTapScaleEnable(boolean enable) {
        attacher.setDoubleTapScaleEnable(enable);
    }

    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        attacher.setScale(scale, focalX, focalY);
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        attacher.setOnScaleChangeListener(listener);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    /**
     * Returns the attacher's draw matrix, the one currently applied to the image.
     */
    public Matrix getDisplayMatrix() {
        return attacher.getDrawMatrix();
    }
}
