/*
 * Draws a filled dot at position, mapped through the matrix.
 */
package app.ppt.board.draw.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.ppt.shape.Shape2;
import app.ppt.shape.ShapeDraw;

/**
 * The teacher's pointer: a dot at position.
 */
public class PointShape extends Shape2 {
    public static final float RADIUS = 8f;

    public PointShape(Paint paint) {
        super(paint);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean isValid() {
        return position != null;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        float[] point = ShapeDraw.mapPoint(position.x, position.y, matrix);
        // The radius stays 8 pixels whatever the matrix scale, unlike the stroke widths of the
        // other shapes, which follow the zoom.
        canvas.drawCircle(point[0], point[1], RADIUS, paint);
    }

    @Override
    public void copyExtra(Shape2 other) {
    }
}
