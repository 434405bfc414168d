package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A drawing on the board, in the board's own coordinates: drawn through the board's matrix from
 * a source point with its paint and rotation. id is the room's id for it (none until the room
 * has it), number the id its drawer gave it, name who drew it.
 */
public abstract class Shape {

    public String id;
    public String number;
    public String name;
    public int dashType;
    public boolean hasAddedToPaintList;
    public float rotateAngle;
    protected Paint mPaint;
    protected PointF mSourcePoint;

    /** A new drawing gets a number of its own, which the room's copy of it carries back. */
    public Shape(Paint paint) {
        // The paint is copied, so changes to this shape's paint never reach the paint passed in.
        mPaint = paint == null ? new Paint() : new Paint(paint);
        // A UUID with its dashes removed: 32 hex characters.
        number = java.util.UUID.randomUUID().toString().replace("-", "");
    }

    public abstract void onDraw(Canvas canvas, Matrix matrix);

    public void onDraw(Canvas canvas, Matrix matrix, ShapeRegionInfo regionInfo) {
        onDraw(canvas, matrix);
    }

    public abstract boolean isValid();

    public abstract RectF getBoundary();

    public abstract ArrayList<PointF> getPoints();

    /** Takes what is particular to the kind of shape from another of the same kind. */
    public abstract void copyShape(Shape shape);

    public void copy(Shape shape) {
        id = shape.id;
        number = shape.number;
        name = shape.name;
        dashType = shape.dashType;
        rotateAngle = shape.rotateAngle;
        // The paint is copied here too, so the two shapes never share one Paint.
        mPaint = new Paint(shape.mPaint);
        // When the other shape has no source point, this shape keeps its own.
        if (shape.mSourcePoint != null) {
            mSourcePoint = new PointF(shape.mSourcePoint.x, shape.mSourcePoint.y);
        }
        // This runs after the common fields are set. It casts to the subclass, so both shapes must
        // be of the same kind.
        copyShape(shape);
    }

    public Paint getPaint() {
        return mPaint;
    }

    public void setPaint(Paint paint) {
        // Unlike the constructor, this keeps the paint object it is given.
        mPaint = paint;
    }

    public PointF getSourcePoint() {
        return mSourcePoint;
    }

    public void setSourcePoint(PointF point) {
        mSourcePoint = new PointF(point.x, point.y);
    }

    public void appendPoint(PointF point) {
    }

    public void setAngle(float angle) {
        rotateAngle = angle;
    }

    public boolean isInBoundary(float x, float y) {
        RectF boundary = getBoundary();
        // A shape with no boundary yet is never hit.
        return boundary != null && boundary.contains(x, y);
    }

    public boolean isTouchShape(float x, float y) {
        return isInBoundary(x, y);
    }

    public boolean isBoundaryOverlap(RectF region) {
        RectF boundary = getBoundary();
        return boundary != null && RectF.intersects(boundary, region);
    }

    public void moveShapeBy(float dx, float dy) {
        if (mSourcePoint != null) mSourcePoint.offset(dx, dy);
    }

    /** Scales by a handle of the selection frame; shapes that can be scaled do it themselves. */
    public void scaleShapeBy(int operatorDir, float scaleX, float scaleY, float pivotX, float pivotY, RectF boundary, boolean keepRatio) {
    }

    /** The point (x, y) turned by angle degrees around (centerX, centerY). */
    protected PointF calcRotatePoint(float x, float y, float centerX, float centerY, float angle) {
        // For (1,0) turned by 90 about (0,0) the result is (0,1). With y pointing down, a positive
        // angle turns clockwise on screen.
        double radians = Math.toRadians(angle);
        double dx = x - centerX;
        double dy = y - centerY;
        return new PointF((float) (centerX + dx * Math.cos(radians) - dy * Math.sin(radians)),
                (float) (centerY + dx * Math.sin(radians) + dy * Math.cos(radians)));
    }

    /** The angle in degrees, around (centerX, centerY), from the first point to the second. */
    protected float getIn_angle(float centerX, float centerY, float x1, float y1, float x2, float y2) {
        double from = Math.atan2(y1 - centerY, x1 - centerX);
        double to = Math.atan2(y2 - centerY, x2 - centerX);
        // The result lies between -360 and 360. From (1,0) to (0,1) about (0,0) it gives 90.
        return (float) Math.toDegrees(to - from);
    }
}
