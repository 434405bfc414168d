/*
 * An image view whose drawing goes through a PhotoViewAttacher. The constructor chain creates the
 * attacher and forces the MATRIX scale type. Each new drawable or resource, and each changed
 * frame, makes the attacher refit the picture, which drops any zoom. The tap, double-tap and scale
 * listeners are stored on the attacher, which fires them from its own touch handling.
 */
package com.baijiayun.playback.ppt.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its picture by the attacher's scale type and lets the user zoom it by
 * pinch or double tap; taps go to the listeners set here.
 */
public class PhotoView extends ImageView {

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
        // MATRIX makes ImageView draw with the attacher's matrix instead of fitting the picture
        // itself.
        super.setScaleType(ScaleType.MATRIX);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor can set a drawable before the attacher field is assigned, so
        // null is checked.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real change of size or position refits, because a refit resets the user's zoom.
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        attacher.viewTapListener = listener;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        attacher.doubleTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        attacher.scaleChangedListener = listener;
    }
}
