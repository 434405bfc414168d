/*
 * Draws a circular stroke whose sweep shows a fraction from 0 to 1. The stroke starts at twelve
 * o'clock and runs clockwise, and setRatio stores the clamped fraction and asks for a redraw.
 */
package com.baijiayun.groupclassui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring drawn over a button: the part of the wait that has passed, as a fraction set by setRatio.
 */
public class CountdownCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float ratio;

    public CountdownCircleView(Context context) {
        this(context, null);
    }

    public CountdownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#1795FF"));
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setRatio(float ratio) {
        // Out-of-range input is pinned, so 1.4 draws a full ring and -0.2 draws nothing.
        this.ratio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke lies outside the path, so the oval is pulled in by that much to keep the
        // ring from being clipped at the edges; at ratio 0.25 the sweep is 90 degrees, from the
        // top to three o'clock.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, -90, 360 * ratio, false, paint);
    }
}
