/*
 * Models a whiteboard straight-line segment between mSourcePoint, kept by the base Shape, and
 * endPoint, which appendPoint replaces on each call so only the latest point counts. onDraw maps
 * both ends through the view matrix and strokes the segment. As a side effect it caches the
 * screen-space bounding box and refills the two-point list, so isInBoundary and getPoints reflect
 * the last draw. getBoundary, isBoundaryOverlap and moveShapeBy work on the unmapped points
 * instead.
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
 * 直线
 */

public class StraightLineShape extends Shape {

    /**
     * Holds the two endpoint objects themselves, refilled on every draw, and stays empty until the
     * first onDraw.
     */
    private ArrayList<PointF> mPoints = new ArrayList<>();

    private PointF endPoint;
    /**
     * Screen-space box of the mapped segment, written only in onDraw, so all zero before the first
     * draw.
     */
    private float left, top, right, bottom;


    public StraightLineShape(Paint paint) {
        super(paint);
    }

    @Override
    public void appendPoint(PointF point) {
        endPoint = point;
    }

    @Override
    public RectF getBoundary() {
        return new RectF(Math.min(mSourcePoint.x, endPoint.x), Math.min(mSourcePoint.y, endPoint.y),
                Math.max(mSourcePoint.x, endPoint.x), Math.max(mSourcePoint.y, endPoint.y));
    }


    @Override
    public ArrayList<PointF> getPoints() {
        return mPoints;
    }

    @Override
    public boolean isBoundaryOverlap(RectF region) {
        // Axis-aligned rejection test: the boxes overlap unless the region lies wholly left,
        // above, right or below, and touching edges count as overlap. For a segment spanning x
        // 10..20, a region with right edge 10 still overlaps.
        float pathMinX = Math.min(mSourcePoint.x, endPoint.x),
                pathMaxX = Math.max(mSourcePoint.x, endPoint.x),
                pathMinY = Math.min(mSourcePoint.y, endPoint.y),
                pathMaxY = Math.max(mSourcePoint.y, endPoint.y);

        return !(region.right < pathMinX
                || region.bottom < pathMinY
                || pathMaxX < region.left
                || pathMaxY < region.top);
    }

    @Override
    public boolean isInBoundary(float touchX, float touchY) {
        return left <= touchX && right >= touchX
                && top <= touchY && bottom >= touchY;
    }

    @Override
    public boolean isValid() {
        // A line needs both ends, and until appendPoint runs endPoint is null.
        return endPoint != null && mSourcePoint != null;
    }

    @Override
    public void moveShapeBy(float xStep, float yStep) {
        // Shifts the shared PointF objects in place, so mPoints, which holds the same objects,
        // sees the move too.
        mSourcePoint.x += xStep;
        mSourcePoint.y += yStep;

        endPoint.x += xStep;
        endPoint.y += yStep;
    }


    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        onDraw(canvas, matrix, null);
    }

    @Override
    public void setAngle(float angle) {
        rotateAngle = angle;
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix, ShapeRegionInfo mShapeRegionInfo) {
        float[] dst = new float[4];
        dst[0] = mSourcePoint.x;
        dst[1] = mSourcePoint.y;
        dst[2] = endPoint.x;
        dst[3] = endPoint.y;

        // mapPoints treats the array as two (x, y) pairs and writes the mapped coordinates back in
        // place.
        matrix.mapPoints(dst);

        // 同步点配置，用于交互
        mPoints.clear();
        mPoints.add(mSourcePoint);
        mPoints.add(endPoint);

        left = Math.min(dst[0], dst[2]);
        right = Math.max(dst[0], dst[2]);
        top = Math.min(dst[1], dst[3]);
        bottom = Math.max(dst[1], dst[3]);

        Path mPath = new Path();

        // The path is built from mapped coordinates, so the stroke lands where the matrix places
        // the model points.
        mPath.moveTo(dst[0], dst[1]);
        mPath.lineTo(dst[2], dst[3]);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void copyShape(Shape shape) {

    }

    @Override
    public boolean isTouchShape(float x, float y) {
        return false;
    }

    @Override
    public void scaleShapeBy(int whichTouch, float xStep, float yStep, float x, float y, RectF rect, boolean isScaleBigger) {

    }
}
