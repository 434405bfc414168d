/*
 * Places a picture on the board. The shape is valid once it has a url and a positive size, and it
 * is drawn only after a bitmap is set. The bitmap is stretched into the box that runs from the
 * source point by width and height. Points, moves and scales act on that box, and rotation turns
 * it about its mapped center.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/** A picture put on the board: its address, its size on the board and, once loaded, its bitmap. */
public class BitmapShape extends Shape {

    private String url;
    private int width;
    private int height;
    private Bitmap bitmap;

    public BitmapShape(Paint paint) {
        super(paint);
        // Starts at the board origin so getBoundary and getPoints work before any point is
        // appended.
        mSourcePoint = new PointF(0, 0);
    }

    public BitmapShape(Paint paint, float strokeWidth) {
        this(paint);
        if (strokeWidth > 0) mPaint.setStrokeWidth(strokeWidth);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void scale(float scale) {
        // Sizes are truncated to ints: width 101 scaled by 0.5 becomes 50.
        width = (int) (width * scale);
        height = (int) (height * scale);
    }

    @Override
    public void appendPoint(PointF point) {
        // Each appended point replaces the source point, so the picture moves to the last point
        // rather than being sized by it.
        mSourcePoint = new PointF(point.x, point.y);
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        if (bitmap == null || !isValid()) return;
        RectF rect = getBoundary();
        matrix.mapRect(rect);
        canvas.save();
        canvas.rotate(rotateAngle, rect.centerX(), rect.centerY());
        // A null source rect draws the whole bitmap, stretched to the mapped box whatever its own
        // aspect.
        canvas.drawBitmap(bitmap, null, rect, mPaint);
        canvas.restore();
    }

    @Override
    public boolean isValid() {
        return url != null && width > 0 && height > 0;
    }

    @Override
    public RectF getBoundary() {
        return new RectF(mSourcePoint.x, mSourcePoint.y, mSourcePoint.x + width, mSourcePoint.y + height);
    }

    @Override
    public ArrayList<PointF> getPoints() {
        ArrayList<PointF> points = new ArrayList<>();
        points.add(mSourcePoint);
        return points;
    }

    @Override
    public void scaleShapeBy(int operatorDir, float scaleX, float scaleY, float pivotX, float pivotY, RectF boundary, boolean keepRatio) {
        width = (int) (width * scaleX);
        // With keepRatio both sides take scaleX, so 200 by 100 at scaleX 1.5 gives 300 by 150; the
        // source point stays put and the box grows right and down.
        height = (int) (height * (keepRatio ? scaleX : scaleY));
    }

    @Override
    public void copyShape(Shape shape) {
        BitmapShape other = (BitmapShape) shape;
        url = other.url;
        width = other.width;
        height = other.height;
        // The bitmap is shared by reference with the other shape.
        bitmap = other.bitmap;
    }
}
