/*
 * Models an ellipse that is sized by dragging from an anchor point, then drawn rotated about its
 * own centre, hit-tested, moved and resized. setSourcePoint records the anchor and appendPoint
 * turns each drag point into a top-left corner plus a non-negative width and height. onDraw maps
 * that box through the view matrix into the shared oval and centre fields. The hit tests and the
 * rotation step of scaleShapeBy read those fields, so they reflect the most recent draw. Whether
 * fillPaint is null selects filled or outline rules throughout.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public class OvalShape extends Shape {

    private final static float padding = 2;
    /**
     * Tolerance on the ellipse-equation value for outline hits: a touch counts when the value lies
     * strictly between 0.8 and 1.2.
     */
    private static final float default_touch_threshold_ratio = 0.2f;
    /**
     * Pixels added on every side of oval by isInBoundary before its containment test.
     */
    private static final float default_touch_enlarge_threshold = 15f;
    /**
     * Size in shape coordinates, kept non-negative by appendPoint; the scale cases multiply it by
     * a positive factor.
     */
    private float width, height;
    /**
     * The anchor from setSourcePoint, kept apart from mSourcePoint, which appendPoint moves to the
     * top-left corner.
     */
    private float sourcePointX, sourcePointY;
    /**
     * View-space bounds written by each onDraw, unrotated; every hit test reads it.
     */
    private RectF oval;
    private RectF roundOval;
    /**
     * Centre of oval from the last draw, used as the canvas pivot and as the rotation centre in
     * scaleShapeBy.
     */
    private float centerPointX, centerPointY;
    /**
     * Non-null only when the shape was built with canFill, and then it is the same Paint object as
     * the stroke paint.
     */
    private Paint fillPaint;
    /**
     * Scratch list refilled by every isBoundaryOverlap call to avoid allocating a new list.
     */
    private ArrayList<Double> results;

    public OvalShape(Paint paint, boolean canFill) {
        super(paint);
        if (canFill) {
            // Sharing one Paint means the style set for the fill in onDraw also changes the stroke
            // paint until the next draw sets STROKE again.
            this.fillPaint = paint;
        }
        oval = new RectF();
        roundOval = new RectF();
        results = new ArrayList<>();
    }

    /**
     * Evaluates the ellipse equation for oval, giving 0 at the centre, 1 on the curve and more
     * than 1 outside. For example, with oval 0..100 by 0..50, the point (100, 25) gives 50²/50² +
     * 0 = 1.
     */
    private double comparePointWithOval(float x, float y) {
        float centerX = oval.left + (oval.right - oval.left) / 2;
        float centerY = oval.top + (oval.bottom - oval.top) / 2;
        float majorRadius = (oval.right - oval.left) / 2;
        float minorRadius = (oval.bottom - oval.top) / 2;
        return Math.pow(x - centerX, 2) / (majorRadius * majorRadius) + Math.pow(y - centerY, 2) / (minorRadius * minorRadius);
    }

    /**
     * Shifts a rectangle so that (left, top) becomes the origin, which puts the oval around (0, 0)
     * after the canvas is translated to its centre.
     */
    private RectF getRotateRectF(RectF rectF, float left, float top) {
        RectF targetRect = new RectF();
        targetRect.left = rectF.left - left;
        targetRect.top = rectF.top - top;
        targetRect.right = rectF.right - left;
        targetRect.bottom = rectF.bottom - top;
        return targetRect;
    }

    /**
     * Inclusive containment that also reports false for an empty or inverted rect, unlike a bare
     * bounds check.
     */
    private boolean isRectContainsPoint(RectF rect, float x, float y) {
        if (rect.left < rect.right && rect.top < rect.bottom) {
            if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void appendPoint(PointF point) {
        width = Math.abs(point.x - sourcePointX);
        height = Math.abs(point.y - sourcePointY);
        mSourcePoint.x = Math.min(point.x, sourcePointX);
        mSourcePoint.y = Math.min(point.y, sourcePointY);

    }

    @Override
    public void copyShape(Shape shape) {
        OvalShape ovalShape = (OvalShape) shape;
        width = ovalShape.getWidth();
        height = ovalShape.getHeight();
    }

    @Override
    public RectF getBoundary() {
        RectF rectF = new RectF();
        rectF.left = Math.min(mSourcePoint.x, (mSourcePoint.x + width));
        rectF.bottom = Math.max(mSourcePoint.y, (mSourcePoint.y + height));
        rectF.right = Math.max(mSourcePoint.x + width, mSourcePoint.x);
        rectF.top = Math.min(mSourcePoint.y, (mSourcePoint.y + height));
        return rectF;
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    @Override
    public boolean isBoundaryOverlap(RectF rect) {
        // Makes roundOval point at the same object as oval, so the checks below see the bounds
        // from the last draw.
        roundOval = oval;
        // Fast reject when the two bounding boxes do not meet.
        if (rect.right < roundOval.left
                || rect.bottom < roundOval.top
                || roundOval.right < rect.left
                || roundOval.bottom < rect.top) {
            return false;
        }
        // A rect that encloses the whole oval counts as overlapping for both filled and outline
        // shapes.
        if (rect.contains(roundOval)) {
            return true;
        }
        // Samples the four corners of rect plus the points where the oval's centre lines cross the
        // rect's edges. Those edge points are added only when the centre line falls inside the
        // rect's span.
        results.clear();
        results.add(comparePointWithOval(rect.left, rect.top));
        results.add(comparePointWithOval(rect.left, rect.bottom));
        results.add(comparePointWithOval(rect.right, rect.top));
        results.add(comparePointWithOval(rect.right, rect.bottom));
        // These are truncated to int, so the edge samples can sit up to one pixel off the true
        // centre line.
        int centerY = (int) oval.centerY();
        int centerX = (int) oval.centerX();
        if (isRectContainsPoint(rect, rect.left, centerY)) {
            results.add(comparePointWithOval(rect.left, centerY));
        }
        if (isRectContainsPoint(rect, rect.right, centerY)) {
            results.add(comparePointWithOval(rect.right, centerY));
        }
        if (isRectContainsPoint(rect, centerX, rect.top)) {
            results.add(comparePointWithOval(centerX, rect.top));
        }
        if (isRectContainsPoint(rect, centerX, rect.bottom)) {
            results.add(comparePointWithOval(centerX, rect.bottom));
        }
        // Filled shape: any sampled point strictly inside the ellipse is a hit.
        if (fillPaint != null) {
            for (Double result : results) {
                if (result < 1) {
                    return true;
                }
            }
            return false;
        } else {
            // Outline: a sample exactly on the curve is a hit. Otherwise the rect must have
            // samples both inside and outside, meaning the curve passes through it. A rect lying
            // wholly inside a large outline oval gives only values below 1 and returns false.
            boolean containsInLessThanResult = false;
            boolean containsInMoreThanResult = false;
            for (Double result : results) {
                if (result == 1) {
                    return true;
                } else if (result < 1) {
                    containsInLessThanResult = true;
                } else {
                    containsInMoreThanResult = true;
                }
            }
            boolean isContains = containsInLessThanResult && containsInMoreThanResult;
            return isContains;
        }
    }

    @Override
    public boolean isInBoundary(float x, float y) {
        // Grows the shared oval, tests, then shrinks it by the same amount. The restore must run
        // before returning or later hit tests would use the enlarged bounds.
        oval.inset(-default_touch_enlarge_threshold, -default_touch_enlarge_threshold);
        boolean isContained = oval.contains(x, y);
        oval.inset(default_touch_enlarge_threshold, default_touch_enlarge_threshold);
        return isContained;
    }

    @Override
    public boolean isTouchShape(float x, float y) {
        // 0<=p<1, 在图形内
        // p=1, 在图形上
        // p>1, 在图形外
        double p = comparePointWithOval(x, y);
        if (fillPaint != null) {
            return p < 1;
        } else {
            return Math.abs(p - 1) < default_touch_threshold_ratio;
        }

    }

    @Override
    public boolean isValid() {
        if (width == 0 || height == 0) {
            return false;
        }
        return true;
    }

    @Override
    public void moveShapeBy(float dx, float dy) {
        mSourcePoint.x += dx;
        mSourcePoint.y += dy;
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        onDraw(canvas, matrix, null);
    }

    @Override
    public void scaleShapeBy(int type, float mScaleX, float mScaleY, float boundaryLeft, float boundaryTop, RectF info, boolean isRotate) {
        if (info == null) {
            info = getBoundary();
        }
        float left = info.left;
        float right = info.right;
        float top = info.top;
        float bottom = info.bottom;

        switch (type) {
            case 0:
                // A negative factor means the drag crossed the opposite side. Taking the absolute
                // factor and moving the reference edge by the box size mirrors the shape past that
                // side.
                if (mScaleX < 0 && mScaleY < 0) {
                    mScaleX = -mScaleX;
                    mScaleY = -mScaleY;
                    right -= info.width();
                    bottom -= info.height();
                } else if (mScaleX < 0) {
                    mScaleX = -mScaleX;
                    right -= info.width();
                } else if (mScaleY < 0) {
                    mScaleY = -mScaleY;
                    bottom -= info.height();
                }
                {
                    // Example: boundary right 110, corner x 10 (width 100), scale 2 gives x = 110
                    // + (10 − 110) × 2 = −90 and width 200, so the right edge stays at 110.
                    mSourcePoint.x = right + (mSourcePoint.x - info.right) * mScaleX;
                    mSourcePoint.y = bottom + (mSourcePoint.y - info.bottom) * mScaleY;
                    width *= mScaleX;
                    height *= mScaleY;
                    {
                        // When the caller says the scaling already accounts for rotation, the
                        // point correction below is skipped.
                        if (isRotate) {
                            break;
                        }
                        float[] outValue = new float[2];
                        outValue[0] = mSourcePoint.x;
                        outValue[1] = mSourcePoint.y;
                        // Rotating by the angle about the drawn centre and then by the negative
                        // angle about a second point amounts to a pure translation. The top-left
                        // is therefore shifted, not turned, which compensates for the centre
                        // moving as the size changes.
                        PointF mFixedSourcePoint = calcRotatePoint(centerPointX - boundaryLeft / 2, centerPointY - boundaryTop / 2, centerPointX, centerPointY, rotateAngle);
                        Matrix m = new Matrix();
                        m.reset();
                        m.postRotate(rotateAngle, centerPointX, centerPointY);
                        m.postRotate(-rotateAngle, mFixedSourcePoint.x, mFixedSourcePoint.y);
                        m.mapPoints(outValue);
                        mSourcePoint.x = outValue[0];
                        mSourcePoint.y = outValue[1];
                    }
                }

                break;

            case 1:
                // Horizontal-only variant of the mapping above, leaving the y position and height
                // unchanged.
                if (mScaleX < 0) {
                    mScaleX = -mScaleX;
                    right -= info.width();
                }
                {
                    mSourcePoint.x = right + (mSourcePoint.x - info.right) * mScaleX;
                    width *= mScaleX;
                    {
                        if (isRotate) {
                            break;
                        }
                        float[] outValue = new float[2];
                        outValue[0] = mSourcePoint.x;
                        outValue[1] = mSourcePoint.y;
                        PointF mFixedSourcePoint = calcRotatePoint(centerPointX - boundaryLeft / 2, centerPointY - boundaryTop / 2, centerPointX, centerPointY, rotateAngle);
                        Matrix m = new Matrix();
                        m.reset();
                        m.postRotate(rotateAngle, centerPointX, centerPointY);
                        m.postRotate(-rotateAngle, mFixedSourcePoint.x, mFixedSourcePoint.y);
                        m.mapPoints(outValue);
                        mSourcePoint.x = outValue[0];
                        mSourcePoint.y = outValue[1];
                    }
                }


                break;

            case 2:
                // Here the reference is the top edge, and a negative vertical factor moves it down
                // by the box height.
                if (mScaleX < 0 && mScaleY < 0) {
                    mScaleX = -mScaleX;
                    mScaleY = -mScaleY;
                    right -= info.width();
                    top += info.height();
                } else if (mScaleX < 0) {
                    mScaleX = -mScaleX;
                    right -= info.width();
                } else if (mScaleY < 0) {
                    mScaleY = -mScaleY;
                    top += info.height();
                }
                {
                    mSourcePoint.x = right + (mSourcePoint.x - info.right) * mScaleX;
                    // Uses the absolute distance from the top edge, so the vertical offset is
                    // taken as non-negative here.
                    mSourcePoint.y = top + Math.abs(mSourcePoint.y - info.top) * mScaleY;
                    width *= mScaleX;
                    height *= mScaleY;
                    {
                        if (isRotate) {
                            break;
                        }
                        float[] outValue = new float[2];
                        outValue[0] = mSourcePoint.x;
                        outValue[1] = mSourcePoint.y;
                        PointF mFixedSourcePoint = calcRotatePoint(centerPointX - boundaryLeft / 2, centerPointY + boundaryTop / 2, centerPointX, centerPointY, rotateAngle);
                        Matrix m = new Matrix();
                        m.reset();
                        m.postRotate(rotateAngle, centerPointX, centerPointY);
                        m.postRotate(-rotateAngle, mFixedSourcePoint.x, mFixedSourcePoint.y);
                        m.mapPoints(outValue);
                        mSourcePoint.x = outValue[0];
                        mSourcePoint.y = outValue[1];
                    }
                }

                break;

            case 3:
                // Vertical-only variant anchored on the top edge, leaving x and width unchanged.
                if (mScaleY < 0) {
                    mScaleY = -mScaleY;
                    top += info.height();
                }
                {
                    mSourcePoint.y = top + Math.abs(mSourcePoint.y - info.top) * mScaleY;
                    height *= mScaleY;
                    {
                        if (isRotate) {
                            break;
                        }
                        float[] outValue = new float[2];
                        outValue[0] = mSourcePoint.x;
                        outValue[1] = mSourcePoint.y;
                        PointF mFixedSourcePoint = calcRotatePoint(centerPointX + boundaryLeft / 2, centerPointY + boundaryTop / 2, centerPointX, centerPointY, rotateAngle);
                        Matrix m = new Matrix();
                        m.reset();
                        m.postRotate(rotateAngle, centerPointX, centerPointY);
                        m.postRotate(-rotateAngle, mFixedSourcePoint.x, mFixedSourcePoint.y);
                        m.mapPoints(outValue);
                        mSourcePoint.x = outValue[0];
                        mSourcePoint.y = outValue[1];
                    }
                }

                break;

            case 4:
                // Reference is the left and top edges, so for positive factors the top-left corner
                // stays where it is and only the size grows.
                if (mScaleX < 0 && mScaleY < 0) {
                    mScaleX = -mScaleX;
                    mScaleY = -mScaleY;
                    left += info.width();
                    top += info.height();
                } else if (mScaleX < 0) {
                    mScaleX = -mScaleX;
                    left += info.width();
                } else if (mScaleY < 0) {
                    mScaleY = -mScaleY;
                    top += info.height();
                }
                {
                    mSourcePoint.x = left + (mSourcePoint.x - info.left) * mScaleX;
                    mSourcePoint.y = top + (mSourcePoint.y - info.top) * mScaleY;
                    width *= mScaleX;
                    height *= mScaleY;
                    {
                        if (isRotate) {
                            break;
                        }
                        float[] outValue = new float[2];
                        outValue[0] = mSourcePoint.x;
                        outValue[1] = mSourcePoint.y;
                        PointF mFixedSourcePoint = calcRotatePoint(centerPointX + boundaryLeft / 2, centerPointY + boundaryTop / 2, centerPointX, centerPointY, rotateAngle);
                        Matrix m = new Matrix();
                        m.reset();
                        m.postRotate(rotateAngle, centerPointX, centerPointY);
                        m.postRotate(-rotateAngle, mFixedSourcePoint.x, mFixedSourcePoint.y);
                        m.mapPoints(outValue);
                        mSourcePoint.x = outValue[0];
                        mSourcePoint.y = outValue[1];
                    }
                }

                break;

            case 5:
                // Horizontal-only variant anchored on the left edge.
                if (mScaleX < 0) {
                    mScaleX = -mScaleX;
                    left += info.width();
                }
                {
                    mSourcePoint.x = left + Math.abs(mSourcePoint.x - info.left) * mScaleX;
                    width *= mScaleX;
                    {
                        if (isRotate) {
                            break;
                        }
                        float[] outValue = new float[2];
                        outValue[0] = mSourcePoint.x;
                        outValue[1] = mSourcePoint.y;
                        PointF mFixedSourcePoint = calcRotatePoint(centerPointX + boundaryLeft / 2, centerPointY + boundaryTop / 2, centerPointX, centerPointY, rotateAngle);
                        Matrix m = new Matrix();
                        m.reset();
                        m.postRotate(rotateAngle, centerPointX, centerPointY);
                        m.postRotate(-rotateAngle, mFixedSourcePoint.x, mFixedSourcePoint.y);
                        m.mapPoints(outValue);
                        mSourcePoint.x = outValue[0];
                        mSourcePoint.y = outValue[1];
                    }
                }

                break;

            case 6:
                // Reference is the left and bottom edges, and a negative vertical factor moves the
                // bottom edge up by the box height.
                if (mScaleX < 0 && mScaleY < 0) {
                    mScaleX = -mScaleX;
                    mScaleY = -mScaleY;
                    left += info.width();
                    bottom -= info.height();
                } else if (mScaleX < 0) {
                    mScaleX = -mScaleX;
                    left += info.width();
                } else if (mScaleY < 0) {
                    mScaleY = -mScaleY;
                    bottom -= info.height();
                }
                {
                    mSourcePoint.x = left + (mSourcePoint.x - info.left) * mScaleX;
                    mSourcePoint.y = bottom + (mSourcePoint.y - info.bottom) * mScaleY;
                    width *= mScaleX;
                    height *= mScaleY;
                    {
                        if (isRotate) {
                            break;
                        }
                        float[] outValue = new float[2];
                        outValue[0] = mSourcePoint.x;
                        outValue[1] = mSourcePoint.y;
                        PointF mFixedSourcePoint = calcRotatePoint(centerPointX + boundaryLeft / 2, centerPointY - boundaryTop / 2, centerPointX, centerPointY, rotateAngle);
                        Matrix m = new Matrix();
                        m.reset();
                        m.postRotate(rotateAngle, centerPointX, centerPointY);
                        m.postRotate(-rotateAngle, mFixedSourcePoint.x, mFixedSourcePoint.y);
                        m.mapPoints(outValue);
                        mSourcePoint.x = outValue[0];
                        mSourcePoint.y = outValue[1];
                    }
                }

                break;

            case 7:
                // Vertical-only variant anchored on the bottom edge.
                if (mScaleY < 0) {
                    mScaleY = -mScaleY;
                    bottom -= info.height();
                }
                {
                    mSourcePoint.y = bottom + (mSourcePoint.y - info.bottom) * mScaleY;
                    height *= mScaleY;
                    {
                        if (isRotate) {
                            break;
                        }
                        float[] outValue = new float[2];
                        outValue[0] = mSourcePoint.x;
                        outValue[1] = mSourcePoint.y;
                        PointF mFixedSourcePoint = calcRotatePoint(centerPointX - boundaryLeft / 2, centerPointY - boundaryTop / 2, centerPointX, centerPointY, rotateAngle);
                        Matrix m = new Matrix();
                        m.reset();
                        m.postRotate(rotateAngle, centerPointX, centerPointY);
                        m.postRotate(-rotateAngle, mFixedSourcePoint.x, mFixedSourcePoint.y);
                        m.mapPoints(outValue);
                        mSourcePoint.x = outValue[0];
                        mSourcePoint.y = outValue[1];
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void setAngle(float rotateAngle) {
        // Stored in degrees, as consumed by Canvas.rotate and Matrix.postRotate in this class.
        this.rotateAngle = rotateAngle;
    }

    public void setHeight(float height) {
        // Sets the size directly without normalizing; getBoundary tolerates a negative value.
        this.height = height;
    }

    @Override
    public void setSourcePoint(PointF point) {
        // Keeps a separate copy of the anchor because appendPoint overwrites mSourcePoint with the
        // top-left corner.
        super.setSourcePoint(point);
        sourcePointX = point.x;
        sourcePointY = point.y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public ArrayList<PointF> getPoints() {
        return null;
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix, ShapeRegionInfo info) {
        // Maps the two opposite corners through the view matrix, so oval is in screen coordinates
        // and the min/max ordering holds even if the matrix flips an axis.
        float[] outValue = new float[4];
        outValue[0] = mSourcePoint.x;
        outValue[1] = mSourcePoint.y;
        outValue[2] = outValue[0] + width;
        outValue[3] = outValue[1] + height;
        matrix.mapPoints(outValue);

        {
            // Reset on every draw because the fill step below may have set the shared Paint to
            // FILL.
            mPaint.setStyle(Paint.Style.STROKE);
            oval.left = Math.min(outValue[0], outValue[2]);
            oval.top = Math.min(outValue[1], outValue[3]);
            oval.right = Math.max(outValue[0], outValue[2]);
            oval.bottom = Math.max(outValue[1], outValue[3]);
        }

        {
            canvas.save();
            // Saved for hit tests and scaleShapeBy. The canvas is then moved to this centre so
            // that the rotation turns the oval about its own middle.
            centerPointX = (oval.left + oval.right) / 2;
            centerPointY = (oval.top + oval.bottom) / 2;
            canvas.translate(centerPointX, centerPointY);
            canvas.rotate(rotateAngle);
            if (info != null) {
                // The clip region is given in view coordinates, so it is shifted by the centre to
                // match the translated canvas. It is clipped after rotation, so it turns with the
                // shape.
                canvas.clipRect(info.left - centerPointX,
                        info.top - centerPointY,
                        info.right - centerPointX,
                        info.bottom - centerPointY);
            }

            canvas.drawOval(getRotateRectF(oval, centerPointX, centerPointY), mPaint);

            if (fillPaint != null) {
                fillPaint.setStyle(Paint.Style.FILL);
                // The fill is drawn one pixel inside the stroke bounds. This leaves oval inset by
                // one pixel per side until the next draw recomputes it.
                oval.left += 1;
                oval.top += 1;
                oval.right -= 1;
                oval.bottom -= 1;
                if (info != null) {
                    // Shrinks the caller's info rectangle in place by one pixel per side before
                    // clipping the fill to it.
                    info.left += 1;
                    info.top += 1;
                    info.right -= 1;
                    info.bottom -= 1;
                    canvas.clipRect(info.left - centerPointX,
                            info.top - centerPointY,
                            info.right - centerPointX,
                            info.bottom - centerPointY);
                }
                canvas.drawOval(getRotateRectF(oval, centerPointX, centerPointY), fillPaint);
            }
            // Undoes the translate, rotate and clips so later shapes draw on an unchanged canvas.
            canvas.restore();
        }
    }
}
