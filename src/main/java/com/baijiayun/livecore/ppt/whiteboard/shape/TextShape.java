/*
 * Draws a multi-line text label on the whiteboard at mSourcePoint, with size, bold and italic
 * settings; copyShape can take the text and style flags from another TextShape. onDraw scales the
 * font by the matrix, lays the text out, draws it and measures it. It stores the screen-space
 * position and size, which isInBoundary and isBoundaryOverlap use, and the same size divided back
 * by the scale, which getBoundary uses. These hit tests and bounds therefore depend on an earlier
 * onDraw and stay zero until one runs.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;

public class TextShape extends Shape {

    /**
     * Starts with the constructor Paint's style, and its size is overwritten with the scaled value
     * on every draw.
     */
    private TextPaint textPaint;
    private String mText;
    private float textSize;

    /**
     * Screen-space top-left of the text from the last draw, stored as x then y.
     */
    private float[] mPoints = new float[2];
    private boolean isFontWeight = false;
    private boolean isFontItalic = false;

    /**
     * width and height are in screen pixels, while minWidth and minHeight are the same measures in
     * unscaled whiteboard units.
     */
    private float width, height, minWidth, minHeight;


    public TextShape(Paint paint) {
        super(paint);
        textPaint = new TextPaint(paint);
        textSize = textPaint.getTextSize();
    }

    private int calculateTextWidth() {
        int width = 0;
        if (!mText.contains("\n")) {
            width = mText.length();
        } else {
            String[] texts = mText.split("\n");
            for (String text : texts) {
                if (width < text.length()) {
                    width = text.length();
                }
            }
        }
        return width;
    }

    @Override
    public void appendPoint(PointF point) {

    }

    @Override
    public void copyShape(Shape shape) {
        // The cast is unchecked, so another Shape subclass throws ClassCastException. Only the
        // text and the style flags are copied, and size and position are left as they are.
        TextShape textShape = (TextShape) shape;
        mText = textShape.getText();
        isFontItalic = textShape.getFontItalic();
        isFontWeight = textShape.getFontWeight();
    }

    @Override
    public RectF getBoundary() {
        // Built from minWidth and minHeight, so the box has zero size until onDraw has measured
        // the text.
        RectF boundary = new RectF();
        boundary.left = mSourcePoint.x;
        boundary.bottom = mSourcePoint.y + minHeight;
        boundary.right = mSourcePoint.x + minWidth;
        boundary.top = mSourcePoint.y;

        return boundary;
    }

    public boolean getFontItalic() {
        return isFontItalic;
    }

    public boolean getFontWeight() {
        return isFontWeight;
    }

    @Override
    public ArrayList<PointF> getPoints() {
        return null;
    }

    public String getText() {
        return mText;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getTextWidth() {
        return textPaint.measureText(mText);
    }

    @Override
    public boolean isBoundaryOverlap(RectF region) {
        // The usual rejection-style overlap test, but in screen coordinates, using the position
        // and size cached by the last draw.
        return !(region.right < mPoints[0]
                || region.bottom < mPoints[1]
                || (mPoints[0] + width) < region.left
                || (mPoints[1] + height) < region.top);
    }

    @Override
    public boolean isInBoundary(float touchX, float touchY) {
        return mPoints[0] <= touchX && touchX <= mPoints[0] + width
                && touchY >= mPoints[1] && touchY <= mPoints[1] + height;
    }

    @Override
    public boolean isTouchShape(float x, float y) {
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void moveShapeBy(float xStep, float yStep) {
        mSourcePoint.x += xStep;
        mSourcePoint.y += yStep;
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
    public void scaleShapeBy(int whichTouch, float xStep, float yStep, float x, float y, RectF rect, boolean isScaleBigger) {

    }

    public void setText(String text) {
        mText = text;
    }

    public void setTextBold(boolean fontWeight) {
        isFontWeight = fontWeight;
    }

    public void setTextItalic(boolean fontItalic) {
        isFontItalic = fontItalic;
    }

    /**
     * Stores the unscaled size, which onDraw multiplies by the matrix's x scale before drawing.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix, ShapeRegionInfo mShapeRegionInfo) {
        // With no text, nothing is drawn or measured, and sizes from any earlier draw are kept.
        if (mText == null)
            return;

        float[] matrixValues = new float[9 + 1];
        matrix.getValues(matrixValues);

        // The font follows MSCALE_X only, and MSCALE_Y is used just to turn the measured height
        // back into whiteboard units.
        float curScaleX = matrixValues[Matrix.MSCALE_X];
        float curScaleY = matrixValues[Matrix.MSCALE_Y];
        float curTransX = matrixValues[Matrix.MTRANS_X];
        float curTransY = matrixValues[Matrix.MTRANS_Y];

        // For example, textSize 12 at scale 2 draws at 24 px.
        textPaint.setTextSize(textSize * curScaleX);
        textPaint.setFakeBoldText(isFontWeight);
        if (isFontItalic) {
            Typeface font = Typeface.DEFAULT;
            textPaint.setTypeface(Typeface.create(font, Typeface.ITALIC));
        } else {
            textPaint.setTypeface(Typeface.DEFAULT);
        }


        // A layout width of Integer.MAX_VALUE means lines never wrap, so only "\n" starts a new
        // line.
        StaticLayout textLayout = new StaticLayout(mText, textPaint,
                Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

        // save and restore bracket the clip and the translate, so later drawing on the canvas is
        // unaffected.
        canvas.save();

        float[] points = new float[2];

        points[0] = mSourcePoint.x;
        points[1] = mSourcePoint.y;

        matrix.mapPoints(points);

        mPoints[0] = points[0];
        mPoints[1] = points[1];

        if (mShapeRegionInfo != null) {
            // The region is offset by the matrix translation but not scaled.
            canvas.clipRect(mShapeRegionInfo.left + curTransX,
                    mShapeRegionInfo.top + curTransY,
                    mShapeRegionInfo.right + curTransX,
                    mShapeRegionInfo.bottom + curTransY);
        }
        // StaticLayout draws from the origin, so this translate puts its top-left at the mapped
        // source point.
        canvas.translate(mPoints[0], mPoints[1]);
        textLayout.draw(canvas);

        Rect mTextRect = new Rect();
        Rect lineRect = new Rect();
        // Width is taken from the ink bounds of the widest line, so for lines "ab" and "abcd" the
        // bounds of "abcd" are kept. Height comes from the layout, which spans every line.
        for (String line : mText.split("\n")) {
            textPaint.getTextBounds(line, 0, line.length(), lineRect);
            if (lineRect.width() > mTextRect.width()) {
                mTextRect.set(lineRect);
            }
        }

        width = mTextRect.width();
        height = textLayout.getHeight();

        // Dividing by the scale converts back to whiteboard units, so text 48 px wide at scale 2
        // gives minWidth 24.
        minWidth = mTextRect.width() / curScaleX;
        minHeight = textLayout.getHeight() / curScaleY;
        canvas.restore();
    }
}
