/*
 * Shows a laser-pointer dot as two concentric red circles, a translucent outer one and an opaque
 * inner one, centred on the appended point. Validity is single-use: moveShapeTo, copyShape or
 * setValid turn it on, and every draw turns it off again, so the dot needs another move before a
 * caller checking isValid draws it again. Hit tests report no match, and getPoints returns null.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public class LaserShape extends Shape {
    private boolean isValid = false;//自定义激光笔有效性
    public static final float OUTER_RADIUS = 20f;//外圆半径
    /**
     * Works out to 10, half the outer radius.
     */
    private static final float INNER_RADIUS = OUTER_RADIUS / 10 * 5;//内圆半径

    public LaserShape(Paint paint) {
        super(paint);
        mPaint.setColor(Color.RED);
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }
    @Override
    public void copyShape(Shape shape) {
        isValid = true;
    }


    @Override
    public boolean isTouchShape(float x, float y) {

        return false;
    }
    @Override
    public void appendPoint(PointF pointF) {
        // Keeps the passed object itself, so moveShapeTo later writes into that same point.
        mSourcePoint = pointF;
    }
    @Override
    public void setAngle(float angle) {
        rotateAngle = angle;
    }
    @Override
    public ArrayList<PointF> getPoints() {
        return null;
    }
    @Override
    public boolean isBoundaryOverlap(RectF boundary) {
        return false;
    }
    @Override
    public boolean isInBoundary(float x, float y) {
        return false;
    }
    @Override
    public void scaleShapeBy(int pointerCount, float scaleX, float scaleY, float pivotX, float pivotY, RectF shapeBoundary, boolean isBackMode) {

    }
    @Override
    public void moveShapeBy(float x, float y) {

    }
    @Override
    public boolean isValid() {
        return this.isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public PointF getCenter() {
        return mSourcePoint;
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        onDraw(canvas, matrix, null);
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix, ShapeRegionInfo info) {
        // The centre is copied into an array so the full matrix can map it without changing the
        // stored point; the radii are then applied in canvas units and do not scale with the
        // matrix.
        float[] dst = new float[2];
        dst[0] = mSourcePoint.x;
        dst[1] = mSourcePoint.y;

        matrix.mapPoints(dst);
        // Alpha 100 out of 255 makes the outer ring translucent, and it is set back to 255 before
        // the inner circle.
        mPaint.setAlpha(100);
        canvas.drawCircle(dst[0], dst[1], OUTER_RADIUS, mPaint);// 大圆半径
        mPaint.setAlpha(255);
        canvas.drawCircle(dst[0], dst[1], INNER_RADIUS, mPaint);// 小圆半径
        isValid = false;
    }

    @Override
    public RectF getBoundary() {
        // With centre (100,50) this gives left 80, top 30, right 120, bottom 70 in unmapped
        // coordinates.
        return new RectF(mSourcePoint.x - OUTER_RADIUS, mSourcePoint.y - OUTER_RADIUS, mSourcePoint.x + OUTER_RADIUS, mSourcePoint.y + OUTER_RADIUS);
    }

    public void moveShapeTo(float x, float y) {
        mSourcePoint.x = x;
        mSourcePoint.y = y;
        isValid = true;
    }


}
