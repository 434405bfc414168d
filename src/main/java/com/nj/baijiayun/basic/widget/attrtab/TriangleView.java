/*
 * Draws a filled triangle that fills the view's bounds: its top edge spans the full width and its
 * point sits at the bottom centre, in one paint colour.
 */
package com.nj.baijiayun.basic.widget.attrtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A small downward triangle of one colour, the arrow of a filter tab; rotate it to point up.
 */
public class TriangleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour stays grey until setColorRes resolves a colour resource.
        paint.setColor(0xFF999999);
    }

    public void setColorRes(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        // Redraws at once so the new colour shows without waiting for another layout pass.
        invalidate();
    }

    /**
     * Returns the resolved ARGB value, not the resource id passed to setColorRes.
     */
    public int getColor() {
        return paint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current size on every draw, so it follows resizes: a 20×10
        // view gives (0,0), (20,0) and (10,10).
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() / 2f, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
