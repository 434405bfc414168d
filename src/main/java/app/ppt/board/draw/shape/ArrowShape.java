package app.ppt.board.draw.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.ppt.shape.Shape2;
import app.ppt.shape.ShapeDraw;

/**
 * A line from position to the end point with a filled head at the end; update() lays out the
 * head once the end is set.
 */
public class ArrowShape extends Shape2 {
    public int endX;
    public int endY;
    public Path head;

    public ArrowShape(Paint paint) {
        super(paint);
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public void setEndY(int endY) {
        this.endY = endY;
    }

    /**
     * The head is as long as four stroke widths, at least 10, with sides 30 degrees off the line.
     */
    public void update() {
        // The angle of the line from start to end; the head's sides lie PI/6 either side of it.
        double angle = Math.atan2(endY - position.y, endX - position.x);
        // E.g. stroke width 2 gives 10, stroke width 5 gives 20.
        double length = Math.max(10, paint.getStrokeWidth() * 4);
        // Built in page coordinates, so position and the end point must be set before update.
        // Until then head is null and isValid is false.
        head = new Path();
        head.moveTo(endX, endY);
        head.lineTo((float) (endX - length * Math.cos(angle - Math.PI / 6)), (float) (endY - length * Math.sin(angle - Math.PI / 6)));
        head.lineTo((float) (endX - length * Math.cos(angle + Math.PI / 6)), (float) (endY - length * Math.sin(angle + Math.PI / 6)));
        head.close();
    }

    @Override
    public boolean isValid() {
        return position != null && head != null;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        float[] start = ShapeDraw.mapPoint(position.x, position.y, matrix);
        float[] end = ShapeDraw.mapPoint(endX, endY, matrix);
        canvas.drawLine(start[0], start[1], end[0], end[1], ShapeDraw.scaledStroke(paint, matrix));
        Path mapped = new Path();
        // The head is mapped on every draw, so it follows zoom like the line.
        head.transform(matrix, mapped);
        // A copy, so the stroke paint keeps its own style.
        Paint fill = new Paint(paint);
        fill.setStyle(Paint.Style.FILL);
        canvas.drawPath(mapped, fill);
    }

    @Override
    public void copyExtra(Shape2 other) {
        ArrowShape shape = (ArrowShape) other;
        endX = shape.endX;
        endY = shape.endY;
        // The head path is shared with the other shape, not copied.
        head = shape.head;
    }
}
