/*
 * Draws a rectangle from position spanning width by height in page coordinates, mapped through the
 * matrix at draw time, with an optional fill drawn under the outline.
 */
package app.ppt.board.draw.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import app.ppt.shape.Shape2;
import app.ppt.shape.ShapeDraw;

/**
 * A rectangle outline, filled when it has a fill colour and a fill alpha above 0.
 */
public class RectShape extends Shape2 {
    public int width;
    public int height;
    public Paint fillPaint;

    public RectShape(Paint paint) {
        super(paint);
    }

    /**
     * A fill paint is made only when fillStyle is non-empty and fillAlpha is present and above 0;
     * otherwise fillPaint stays null and only the outline is drawn. Color.parseColor throws
     * IllegalArgumentException on a colour string it cannot read. A fillAlpha of 0.5 becomes (int)
     * (0.5 * 255) = 127.
     */
    public RectShape(Paint paint, float lineWidth, String fillStyle, Float fillAlpha) {
        super(paint);
        this.paint.setStrokeWidth(lineWidth);
        if (!TextUtils.isEmpty(fillStyle) && fillAlpha != null && fillAlpha > 0f) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.parseColor(fillStyle));
            fillPaint.setAlpha((int) (fillAlpha * 255));
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public boolean isValid() {
        return position != null && (width != 0 || height != 0);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        if (fillPaint != null) {
            canvas.drawRect(ShapeDraw.mapRect(position, width, height, matrix), fillPaint);
        }
        canvas.drawRect(ShapeDraw.mapRect(position, width, height, matrix), ShapeDraw.scaledStroke(paint, matrix));
    }

    @Override
    public void copyExtra(Shape2 other) {
        RectShape shape = (RectShape) other;
        width = shape.width;
        height = shape.height;
        // The fill paint is shared with the source shape, not copied, so changing it on one shape
        // changes it on both.
        fillPaint = shape.fillPaint;
    }
}
