package app.ppt.shape;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Maps a shape's page coordinates through the whiteboard matrix for drawing.
 */
public final class ShapeDraw {

    private ShapeDraw() {
    }

    /**
     * A stroke paint whose width follows the matrix's scale, as the page is zoomed.
     */
    public static Paint scaledStroke(Paint paint, Matrix matrix) {
        // Only the X scale is read, so the stroke width follows the horizontal zoom.
        float[] values = new float[9];
        matrix.getValues(values);
        // A copy, so the caller's paint keeps its width and style.
        Paint scaled = new Paint(paint);
        scaled.setStyle(Paint.Style.STROKE);
        // E.g. width 2 at scale 1.5 draws 3 pixels wide.
        scaled.setStrokeWidth(paint.getStrokeWidth() * values[Matrix.MSCALE_X]);
        return scaled;
    }

    public static RectF mapRect(PointF position, float width, float height, Matrix matrix) {
        // The box is built in page coordinates first, then mapped through the matrix.
        RectF rect = new RectF(position.x, position.y, position.x + width, position.y + height);
        matrix.mapRect(rect);
        return rect;
    }

    public static float[] mapPoint(float x, float y, Matrix matrix) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return point;
    }
}
