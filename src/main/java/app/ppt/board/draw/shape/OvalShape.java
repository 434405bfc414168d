/*
 * Draws an ellipse whose box starts at position and spans width by height in page coordinates,
 * mapped through the matrix at draw time. When there is a fill paint, the ellipse is filled first
 * and the outline is drawn over it, with a stroke width scaled by the matrix.
 */
package app.ppt.board.draw.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.ppt.shape.Shape2;
import app.ppt.shape.ShapeDraw;

/**
 * An ellipse in the box at position with width and height, filled when it has a fill paint.
 */
public class OvalShape extends Shape2 {
    public int width;
    public int height;
    public Paint fillPaint;

    public OvalShape(Paint paint, Paint fillPaint, Float lineWidth) {
        super(paint);
        this.fillPaint = fillPaint;
        if (lineWidth != null) {
            this.paint.setStrokeWidth(lineWidth);
        }
    }

    @Override
    public boolean isValid() {
        // Only a box with both sides zero counts as not drawable; a box with one zero side still
        // draws as a flat line.
        return position != null && (width != 0 || height != 0);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        if (fillPaint != null) {
            canvas.drawOval(ShapeDraw.mapRect(position, width, height, matrix), fillPaint);
        }
        canvas.drawOval(ShapeDraw.mapRect(position, width, height, matrix), ShapeDraw.scaledStroke(paint, matrix));
    }

    @Override
    public void copyExtra(Shape2 other) {
        OvalShape shape = (OvalShape) other;
        width = shape.width;
        height = shape.height;
        fillPaint = shape.fillPaint;
    }
}
