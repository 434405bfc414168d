/*
 * Holds a rectangle as two corners, the source point and an end point, and normalizes them into a
 * box on request. It is drawn or hit-tested only once both corners exist. Appended points move
 * only the end corner; the start comes from setSelectedStartPoint, setBoundaryRect or Shape's
 * setSourcePoint.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A rectangle: drawn from its source point to the point last appended (or selected), or around a
 * given boundary. Filled when its paint fills.
 */
public class RectShape extends Shape {

    private PointF endPoint;

    public RectShape(Paint paint) {
        super(paint);
    }

    public RectShape(Paint paint, boolean isFill) {
        super(paint);
        // Shape's constructor has already copied the given paint, so this style change leaves the
        // caller's paint alone.
        mPaint.setStyle(isFill ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    @Override
    public void appendPoint(PointF point) {
        endPoint = new PointF(point.x, point.y);
    }

    public void setSelectedStartPoint(float x, float y) {
        mSourcePoint = new PointF(x, y);
    }

    public void setSelectedEndPoint(float x, float y) {
        endPoint = new PointF(x, y);
    }

    public void setBoundaryRect(RectF rect) {
        mSourcePoint = new PointF(rect.left, rect.top);
        endPoint = new PointF(rect.right, rect.bottom);
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        if (!isValid()) return;
        RectF rect = getBoundary();
        matrix.mapRect(rect);
        canvas.save();
        canvas.rotate(rotateAngle, rect.centerX(), rect.centerY());
        canvas.drawRect(rect, mPaint);
        canvas.restore();
    }

    @Override
    public boolean isValid() {
        return mSourcePoint != null && endPoint != null;
    }

    @Override
    public RectF getBoundary() {
        if (!isValid()) return null;
        // min and max let the corners come in any order: source (50,40) and end (10,20) give the
        // box (10,20)-(50,40).
        return new RectF(Math.min(mSourcePoint.x, endPoint.x), Math.min(mSourcePoint.y, endPoint.y),
                Math.max(mSourcePoint.x, endPoint.x), Math.max(mSourcePoint.y, endPoint.y));
    }

    @Override
    public ArrayList<PointF> getPoints() {
        ArrayList<PointF> points = new ArrayList<>();
        if (isValid()) {
            points.add(mSourcePoint);
            points.add(endPoint);
        }
        return points;
    }

    @Override
    public void moveShapeBy(float dx, float dy) {
        super.moveShapeBy(dx, dy);
        // The end corner moves with the source, so the size is kept.
        if (endPoint != null) endPoint.offset(dx, dy);
    }

    @Override
    public void copyShape(Shape shape) {
        RectShape other = (RectShape) shape;
        // Shape.copy copies the source point; this copies the end corner as a new PointF.
        endPoint = other.endPoint == null ? null : new PointF(other.endPoint.x, other.endPoint.y);
    }
}
