/*
 * Draws an arrow from the inherited source point to a tip (ex, ey). Each appendPoint or copyShape
 * call stores the tip and recomputes the two head corners. onDraw then maps every point through
 * the given matrix, draws the shaft and a closed head path, and records two sets of points: the
 * mapped coordinates, used for bounds and hit tests, and the unmapped ones, returned by getPoints.
 * getBoundary and isInBoundary see only what the most recent onDraw recorded, so they report
 * nothing before the first draw.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArrowShape extends Shape {
    private float x3;
    private float y3;
    private float x4;
    private float y4;

    /**
     * Tip of the arrow; it stays 0 until appendPoint or copyShape sets it.
     */
    private float ex = 0;
    private float ey = 0;

    private static final double ARROW_HEAD_LENGTH = 20;
    private static final double ARROW_HEAD_WIDTH = 8;
    /**
     * Half-angle of the head and the length of each head side. Both are fixed from the paint's
     * stroke width at construction.
     */
    private double arrow_degree;
    private double arrow_len;

    /**
     * Mapped x and y coordinates of the five points from the last onDraw, refilled on each draw.
     */
    private List<Float> pointX;
    private List<Float> pointY;

    /**
     * Unmapped points from the last draw, in order: shaft start, tip, first corner, tip, second
     * corner.
     */
    private ArrayList<PointF> sendPoints = new ArrayList<>();

    public ArrowShape(Paint paint) {
        super(paint);
        double strokeWidth = paint.getStrokeWidth();
        // Example: with stroke width 2 the angle is atan(10 / 22), about 0.43 radians.
        arrow_degree = Math.atan((ARROW_HEAD_WIDTH + strokeWidth) / (ARROW_HEAD_LENGTH + strokeWidth));
        arrow_len = Math.sqrt((ARROW_HEAD_WIDTH + strokeWidth) * (ARROW_HEAD_WIDTH + strokeWidth) + (ARROW_HEAD_LENGTH + strokeWidth) + strokeWidth * (ARROW_HEAD_LENGTH + strokeWidth));

        pointX = new ArrayList<>();
        pointY = new ArrayList<>();
    }

    @Override
    public void scaleShapeBy(int pointerId, float dx, float dy,
                                float rawX, float rawY, RectF shapeBoundary, boolean isPaste) {
    }

    @Override
    public boolean isTouchShape(float touchX, float touchY) {
        return false;
    }

    @Override
    public void appendPoint(PointF pointF) {
        ex = pointF.x;
        ey = pointF.y;
        measureArrow();
    }

    @Override
    public void moveShapeBy(float dx, float dy) {
    }

    @Override
    public RectF getBoundary() {
        if (pointX.isEmpty() || pointY.isEmpty()) {
            return null;
        }

        RectF rectF = new RectF();

        // Truncates to int and widens the box by one pixel on each side.
        rectF.left = Collections.min(pointX).intValue() - 1;
        rectF.top = Collections.min(pointY).intValue() - 1;
        rectF.right = Collections.max(pointX).intValue() + 1;
        rectF.bottom = Collections.max(pointY).intValue() + 1 ;

        return rectF;
    }

    @Override
    public void copyShape(Shape shape) {
        ArrowShape copyShape = (ArrowShape) shape;
        this.ex = copyShape.getEx();
        this.ey = copyShape.getEy();
        measureArrow();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isBoundaryOverlap(RectF area) {
        return false;
    }

    @Override
    public boolean isInBoundary(float pointX, float pointY) {
        if (this.pointY.isEmpty() || this.pointX.isEmpty()) {
            return false;
        }

        // Sorting reorders both lists in place and independently, so x/y pairs are no longer
        // matched; afterward only the extremes of each list are read.
        Collections.sort(this.pointX);
        Collections.sort(this.pointY);
        return this.pointX.get(0) <= pointX && this.pointY.get(0) <= pointY &&
                this.pointX.get(this.pointX.size() - 1) >= pointX && this.pointY.get(this.pointY.size()-1) >= pointY;
    }

    public void measureArrow() {
        // Rotates the source-to-tip vector each way by arrow_degree, scales it to arrow_len, and
        // steps back from the tip. Example: with source (0,0) and tip (100,0), the corners are
        // (100 - L cos a, -L sin a) and (100 - L cos a, L sin a), symmetric about the shaft.
        double[] d3 = rotateVec(ex - mSourcePoint.x, ey - mSourcePoint.y, arrow_degree, true, arrow_len);
        double[] d4 = rotateVec(ex - mSourcePoint.x, ey - mSourcePoint.y, -arrow_degree, true, arrow_len);

        double x3 = ex - d3[0];
        double y3 = ey - d3[1];

        double x4 = ex - d4[0];
        double y4 = ey - d4[1];

        // Corners are truncated toward zero to whole values.
        this.x3 = Double.valueOf(x3).intValue();
        this.y3 = Double.valueOf(y3).intValue();
        this.x4 = Double.valueOf(x4).intValue();
        this.y4 = Double.valueOf(y4).intValue();
    }

    public double[] rotateVec(float px, float py, double ang, boolean isChLen, double newLen) {
        // Both entries stay 0 unless isChLen is true.
        double[] mathstr = new double[2];
        // vector rotation
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            // d is 0 when the vector is zero, as when the tip equals the source, which yields NaN;
            // onDraw skips that case.
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }

    public float getEx() {
        return ex;
    }

    public void setEx(int ex) {
        this.ex = ex;
    }

    public float getEy() {
        return ey;
    }

    public void setEy(int ey) {
        this.ey = ey;
    }

    @Override
    public void setAngle(float angle) {
        this.rotateAngle = angle;
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        onDraw(canvas, matrix, null);
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix, ShapeRegionInfo shapeRegionInfo) {
        // Nothing is drawn when the tip coincides with the source. The point lists then
        // keep their previous contents.
        if (ex == mSourcePoint.x && ey == mSourcePoint.y){
            return;
        }
        float[] src = new float[10];

        src[0] = mSourcePoint.x;
        src[1] = mSourcePoint.y;
        src[2] = ex;
        src[3] = ey;
        src[4] = x3;
        src[5] = y3;
        src[6] = x4;
        src[7] = y4;
        // Midpoint of the head's base; the shaft ends here rather than at the tip.
        src[8] = (x3 + x4) / 2F;
        src[9] = (y3 + y4) / 2F;

        // Maps in place, so from here on src holds mapped coordinates, while sendPoints below uses
        // the unmapped fields.
        matrix.mapPoints(src);
        pointX.clear();
        pointY.clear();
        this.sendPoints.clear();
        for (int i = 0; i < src.length; i = i + 2) {
            pointX.add(src[i]);
            pointY.add(src[i + 1]);
        }

        canvas.drawLine(src[0], src[1], src[8], src[9], mPaint);
        sendPoints.add(new PointF(mSourcePoint.x, mSourcePoint.y));
        sendPoints.add(new PointF(ex, ey));

        //箭头
        Path path = new Path();
        path.moveTo(src[2], src[3]);
        path.lineTo(src[4], src[5]);
        path.lineTo(src[6], src[7]);
        path.close();
        canvas.drawPath(path, mPaint);
        sendPoints.add(new PointF(x3, y3));
        sendPoints.add(new PointF(ex, ey));
        sendPoints.add(new PointF(x4, y4));
    }

    @Override
    public ArrayList<PointF> getPoints() {
        return sendPoints;
    }
}
