/*
 * Shows a shrunk copy of the window content that lies beneath this view, stretched back over its
 * bounds with bitmap filtering so it looks blurred. The overlay colour and the view's normal
 * content are drawn on top.
 */
package com.baijiayun.groupclassui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Backdrop that shows what lies under it blurred (drawn small, then stretched back) under an overlay colour.
 */
public class GaussianBlurView extends View {

    /**
     * Static, so while any instance renders the root, every instance, this one included, skips
     * drawing; this keeps the capture from drawing itself again.
     */
    private static boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int overlayColor;
    private float blurRadius = 10;

    public GaussianBlurView(Context context) {
        this(context, null);
    }

    public GaussianBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
    }

    public void setBlurRadius(float blurRadius) {
        this.blurRadius = Math.max(1, blurRadius);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        View root = getRootView();
        int w = getWidth(), h = getHeight();
        if (root != this && w > 0 && h > 0) {
            int[] self = new int[2], rootAt = new int[2];
            getLocationInWindow(self);
            root.getLocationInWindow(rootAt);
            // Example: blurRadius 10 on a 200 by 100 view gives a 20 by 10 bitmap. The translate
            // shifts the root by the view's offset so that the area under the view lands at the
            // bitmap origin.
            float scale = 1f / blurRadius;
            Bitmap small = Bitmap.createBitmap(Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), Bitmap.Config.ARGB_8888);
            Canvas smallCanvas = new Canvas(small);
            smallCanvas.scale(scale, scale);
            smallCanvas.translate(rootAt[0] - self[0], rootAt[1] - self[1]);
            capturing = true;
            try {
                root.draw(smallCanvas);
            } finally {
                capturing = false;
            }
            canvas.drawBitmap(small, null, new Rect(0, 0, w, h), paint);
            small.recycle();
        }
        canvas.drawColor(overlayColor);
        super.draw(canvas);
    }
}
