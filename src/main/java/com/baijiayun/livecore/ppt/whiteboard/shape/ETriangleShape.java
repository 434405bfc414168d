/*
 * Draws an equilateral triangle whose first vertex is the appended point and whose other two
 * vertices come from rotating that vertex twice by 120 degrees around mSourcePoint. Each onDraw
 * call rebuilds the vertex queue and the sorted x and y lists. The hit tests and the boundary read
 * these lists and queue, so they only give results after at least one draw. Moving shifts the
 * vertex and the centre, and the next draw regenerates the other vertices from them.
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
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class ETriangleShape extends Shape {
    //旋转点
    private PointF mPoint;
    private PointF rotatePoint;

    /**
     * 120 degrees in radians, so three rotations bring a vertex back to where it started.
     */
    private final double angle = 2 * Math.PI / 3;//角度
    private float fillPadding;
    /**
     * Set only when the fill constructor is used, and then it is the same object as mPaint, so its
     * style is switched between stroke and fill during each draw.
     */
    private Paint fillPaint;
    private Queue<PointF> mPoints = new LinkedList<>();//顶点
    public ETriangleShape(Paint paint) {
        super(paint);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Hold the vertex x and y values in unmapped coordinates, sorted in onDraw, so index 0 is the
     * minimum and the last index is the maximum of the bounding box.
     */
    private List<Float> pointX = new ArrayList<>();
    private List<Float> pointY = new ArrayList<>();

    public ETriangleShape(Paint paint, boolean isFill) {
        super(paint);
         if (isFill) fillPaint = mPaint;
    }
    //绕三角形内联轴逆时针转动120度
    private PointF rotatePoint(PointF mSourcePoint) {
        // With centre (0,0) and point (10,0), cos is -0.5 and sin is about 0.866, giving (-5,
        // 8.66), which is truncated to (-5, 8) by the int cast below.
        double x1 = mSourcePoint.x - this.mSourcePoint.x;// 点x1 = x - cx,点原点为旋转中心
        double y1 = mSourcePoint.y - this.mSourcePoint.y;// 点y1 = y -cy,点原点为旋转中心
        double x2 = x1 * Math.cos(angle) - y1 * Math.sin(angle) + this.mSourcePoint.x;//点x2 = x1*cos -y1*sin +cx
        double y2 = x1 * Math.sin(angle) + y1 * Math.cos(angle) + this.mSourcePoint.y;//点y2 = x1*sin + y1 *cos+cy
        return new PointF((int) x2,(int) y2);
    }

    @Override
    public void copyShape(Shape shape) {

    }

    @Override
    public boolean isTouchShape(float x, float y) {
        return false;
    }

    @Override
    public void appendPoint(PointF pointF) {
        // Both fields refer to the same passed object until onDraw replaces rotatePoint with newly
        // created points.
        mPoint = pointF;
        rotatePoint = pointF;
    }

    @Override
    public void setAngle(float angle) {
    }

    @Override
    public ArrayList<PointF> getPoints() {
        return new ArrayList<>(mPoints);
    }

    @Override
    public boolean isBoundaryOverlap(RectF rectF) {
        // The lists are only filled by onDraw, so before the first draw nothing counts as
        // overlapping.
        if (this.pointY.isEmpty() || this.pointX.isEmpty()) {
            return false;
        }
        if (this.mSourcePoint == null)
            return false;
        // 四种不相交的情况，排除后，相交
        boolean left = rectF.right < this.pointX.get(0);
        boolean right = rectF.bottom < this.pointY.get(0);
        boolean top = this.pointX.get(this.pointX.size() - 1) < rectF.left;
        boolean bottom = this.pointY.get(this.pointY.size() - 1) < rectF.top;
        return !(left || right || top || bottom);

    }
    @Override
    public boolean isInBoundary(float x, float y) {
        if (this.pointY.isEmpty() || this.pointX.isEmpty()) {
            return false;
        }
        boolean result;
        // Tests the point against the triangle's axis-aligned bounding box, not the triangle
        // itself, so points near a corner of the box also match.
        boolean left = this.pointX.get(0) <= x;
        boolean right = x <= this.pointX.get(this.pointX.size() - 1);
        boolean top = this.pointY.get(0) <= y;
        boolean bottom = y <= this.pointY.get(this.pointY.size() - 1);
        result = (left && right && top && bottom);
        return result;

    }

    @Override
    public void scaleShapeBy(int pointerCount,float scaleX, float scaleY, float pivotX, float pivotY, RectF shapeBoundary, boolean isBackMode) {
    }

    @Override
    public void moveShapeBy(float x, float y) {
        // An empty queue means onDraw has not run yet.
        if (mPoints.isEmpty()) {
            return;
        }
        mPoint.x += x;
        mPoint.y += y;
        this.mSourcePoint.x += x;
        this.mSourcePoint.y += y;
        rotatePoint.x += x;
        rotatePoint.y += y;
    }
    @Override
    public boolean isValid() {
        return this.mSourcePoint != null && this.mPoint != null;
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        onDraw(canvas, matrix, null);
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix, ShapeRegionInfo info) {
        if (this.mSourcePoint == null || this.mPoint == null) {
            return;
        }
        Path path = new Path();
        // Starting each rotation from the first vertex makes the result depend only on mPoint and
        // the centre, not on earlier draws.
        rotatePoint.x = mPoint.x;
        rotatePoint.y = mPoint.y;
        float[] matrixData = new float[9];
        matrix.getValues(matrixData);
        // Only scale and translation are read from the matrix, so a point maps as x*scaleX+transX;
        // skew and rotation entries are not applied.
        float scaleX = matrixData[Matrix.MSCALE_X];
        float scaleY = matrixData[Matrix.MSCALE_Y];
        float transX = matrixData[Matrix.MTRANS_X];
        float transY = matrixData[Matrix.MTRANS_Y];
        // Needed because drawing with the fill paint below leaves the shared paint in fill style.
        mPaint.setStyle(Paint.Style.STROKE);
        mPoints.clear();
        pointX.clear();
        pointY.clear();
        path.moveTo(mPoint.x * scaleX + transX, mPoint.y * scaleY + transY);
        mPoints.add(new PointF(mPoint.x, mPoint.y));
        pointX.add(mPoint.x);
        pointY.add(mPoint.y);
        for (int i = 0; i < 2; i++) {
            rotatePoint = rotatePoint(rotatePoint);
            path.lineTo(rotatePoint.x * scaleX + transX, rotatePoint.y * scaleY + transY);
            mPoints.add(new PointF(rotatePoint.x, rotatePoint.y));
            pointX.add(rotatePoint.x);
            pointY.add(rotatePoint.y);
        }
        Collections.sort(pointX);
        Collections.sort(pointY);
        path.close();
        canvas.drawPath(path, this.getPaint());
        //若执行填充由需要做填充
        if (fillPaint != null){
            fillPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, fillPaint);
        }
    }

    public Paint getFillPaint() {
        return fillPaint;
    }


    @Override
    public RectF getBoundary() {
        // With an empty queue the loop does nothing and the returned rectangle has left greater
        // than right.
        float minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
        for (PointF p : mPoints) {
            if (minX > p.x) {
                minX = p.x;
            }
            if (minY > p.y) {
                minY = p.y;
            }
            if (maxX < p.x) {
                maxX = p.x;
            }
            if (maxY < p.y) {
                maxY = p.y;

            }
        }
        RectF rectF = new RectF();
        rectF.left = minX;
        rectF.top = minY;
        rectF.right = maxX;
        rectF.bottom = maxY;
        return rectF;

    }
}
