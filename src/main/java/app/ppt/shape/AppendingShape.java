package app.ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A freehand stroke that grows by appended segments: index orders the segments of one stroke,
 * smooth draws it with curves, and a closed path is filled with the fill paint when there is one.
 */
public class AppendingShape extends Shape2 {

    public int index;
    public boolean smooth;
    public boolean autoClosePath;
    public Paint fillPaint;
    public List<PointF> points = new ArrayList<>();

    public AppendingShape(Paint paint, Paint fillPaint) {
        super(paint);
        this.fillPaint = fillPaint;
    }

    public List<PointF> getPoints() {
        return points;
    }

    public void setPoints(List<PointF> points) {
        this.points = points;
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    @Override
    public boolean isValid() {
        return points != null && !points.isEmpty();
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        // Flattened to x, y pairs for mapPoints, e.g. 3 points give 6 floats.
        float[] mapped = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            mapped[i * 2] = points.get(i).x;
            mapped[i * 2 + 1] = points.get(i).y;
        }
        matrix.mapPoints(mapped);
        Path path = new Path();
        // This relies on isValid: with no points, mapped[0] does not exist.
        path.moveTo(mapped[0], mapped[1]);
        for (int i = 2; i < mapped.length; i += 2) {
            // In smooth mode the curve ends at the midpoint of the last two points, never at the
            // last point itself.
            if (smooth) {
                // each point is a control point, the curve runs through the midpoints
                path.quadTo(mapped[i - 2], mapped[i - 1], (mapped[i - 2] + mapped[i]) / 2, (mapped[i - 1] + mapped[i + 1]) / 2);
            } else {
                path.lineTo(mapped[i], mapped[i + 1]);
            }
        }
        // A single point gets a 0.1 pixel segment, so the stroke still leaves a mark.
        if (mapped.length == 2) {
            path.lineTo(mapped[0] + 0.1f, mapped[1]);
        }
        // The path is closed before the fill. Only closed paths are filled, and the fill goes
        // under the stroke.
        if (autoClosePath) {
            path.close();
            if (fillPaint != null) {
                canvas.drawPath(path, fillPaint);
            }
        }
        canvas.drawPath(path, ShapeDraw.scaledStroke(paint, matrix));
    }

    @Override
    public void copyExtra(Shape2 other) {
        AppendingShape shape = (AppendingShape) other;
        index = shape.index;
        smooth = shape.smooth;
        autoClosePath = shape.autoClosePath;
        fillPaint = shape.fillPaint;
        // A new list, so points appended to this shape do not change the other's list.
        points = new ArrayList<>(shape.points);
    }
}
