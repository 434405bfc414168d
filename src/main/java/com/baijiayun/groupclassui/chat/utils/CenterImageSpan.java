/*
 * Draws a drawable inline with text so that its vertical middle lines up with the middle of the
 * font's ascent-to-descent box. getSize reports line metrics sized to the drawable around that
 * same middle. draw uses a weakly cached drawable, while getSize asks getDrawable each time.
 */
package com.baijiayun.groupclassui.chat.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class CenterImageSpan extends ImageSpan {
    private WeakReference<Drawable> mDrawableRef;

    public CenterImageSpan(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    /**
     * Returns the drawable held by the weak reference. When the reference is unset or has been
     * cleared, it fetches the drawable again from getDrawable and caches it.
     */
    private Drawable getCachedDrawable() {

        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }

        if (d == null) {

            d = getDrawable();
            mDrawableRef = new WeakReference<Drawable>(d);

        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();

        // y is the baseline. With ascent -40, descent 10 and a 20px-tall drawable, the font middle
        // is y-15 and transy is y-25, so the drawable spans y-25 to y-5.
        int transy = y + metricsInt.descent - (metricsInt.descent - metricsInt.ascent) / 2 - (b.getBounds().bottom - b.getBounds().top) / 2;

        canvas.translate(x, transy);
        b.draw(canvas);

        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            // This centres the same way as draw: ascent -40 and descent 10 put the centre at -15,
            // so a 20px drawable gives ascent -25 and descent -5, even when that is shorter than
            // the font.
            int fontCenterY = fmPaint.ascent + (fontHeight / 2);
            fm.ascent = fontCenterY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = fontCenterY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }

}
