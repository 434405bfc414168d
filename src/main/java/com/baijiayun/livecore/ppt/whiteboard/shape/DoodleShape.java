/*
 * Keeps a free-hand stroke as a list of board points and draws it as one path, either straight
 * through the points or, when smooth, as quadratic curves between midpoints. The matrix maps the
 * path to the view. When a fill paint exists the path is filled first and then outlined. The first
 * point becomes the source point, and moves offset the points together with it.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A free-hand stroke through its points, smoothed with quadratic curves when asked; a closed
 * stroke is filled with the fill paint when there is one. index counts the pieces a stroke is
 * sent in while it is drawn.
 */
public class DoodleShape extends Shape {

    public int index;
    private final Paint fillPaint;
    private ArrayList<PointF> points = new ArrayList<>();
    private boolean smooth;

    public DoodleShape(Paint paint, Paint fillPaint, float strokeWidth) {
        super(paint);
        this.fillPaint = fillPaint;
        mPaint.setStyle(Paint.Style.STROKE);
        if (strokeWidth > 0) mPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void appendPoint(PointF point) {
        // Only the first appended point sets the source point; later points only extend the list.
        if (mSourcePoint == null) mSourcePoint = new PointF(point.x, point.y);
        points.add(new PointF(point.x, point.y));
    }

    public void setPoints(ArrayList<PointF> points) {
        // The list is copied but its PointF objects are still the caller's, so moveShapeBy offsets
        // them in place.
        this.points = new ArrayList<>(points);
        if (mSourcePoint == null && !points.isEmpty()) mSourcePoint = new PointF(points.get(0).x, points.get(0).y);
    }

    @Override
    public ArrayList<PointF> getPoints() {
        return points;
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        if (points.isEmpty()) return;
        Path path = new Path();
        PointF first = points.get(0);
        path.moveTo(first.x, first.y);
        for (int i = 1; i < points.size(); i++) {
            PointF previous = points.get(i - 1);
            PointF point = points.get(i);
            if (smooth) {
                // Each point is the control for a curve that ends halfway to the next point: for
                // (0,0), (10,0), (10,10) the curves end at (5,0) and (10,5), so the path stops
                // short of the last point.
                path.quadTo(previous.x, previous.y, (previous.x + point.x) / 2, (previous.y + point.y) / 2);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        // A one-point stroke gets a tiny segment so there is something to stroke.
        if (points.size() == 1) path.lineTo(first.x + 0.1f, first.y + 0.1f);
        path.transform(matrix);
        if (fillPaint != null) canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, mPaint);
    }

    @Override
    public boolean isValid() {
        return !points.isEmpty();
    }

    @Override
    public RectF getBoundary() {
        // An empty stroke has no boundary; isInBoundary and isBoundaryOverlap in Shape treat null
        // as no hit.
        if (points.isEmpty()) return null;
        RectF boundary = new RectF(points.get(0).x, points.get(0).y, points.get(0).x, points.get(0).y);
        for (PointF point : points) boundary.union(point.x, point.y);
        return boundary;
    }

    @Override
    public void moveShapeBy(float dx, float dy) {
        super.moveShapeBy(dx, dy);
        for (PointF point : points) point.offset(dx, dy);
    }

    @Override
    public void copyShape(Shape shape) {
        DoodleShape other = (DoodleShape) shape;
        points = new ArrayList<>();
        // Points are copied one by one so the two shapes never share them; fillPaint stays this
        // shape's own.
        for (PointF point : other.points) points.add(new PointF(point.x, point.y));
        smooth = other.smooth;
        index = other.index;
    }
}
