/*
 * Draws and edits a rectangular selection frame on the whiteboard. The frame is stored as
 * mSourcePoint plus a signed width and height, and rotateAngle turns it about its centre.
 * isInScaleRect maps a touch to one of eight handles or the rotation knob. The caller stores that
 * result with setScaleOperatorDir before calling getScaleParams. getScaleParams turns the drag
 * into scale and translate factors, and it can change scaleOperatorDir (when a drag crosses the
 * opposite edge) or rotateAngle (knob drag). onDraw maps the frame through the view matrix, then
 * draws the outline, handles, owner labels and the knob in a rotated canvas frame.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.baijiayun.livecore.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制矩形边框
 */
public class RectBoundaryShape extends Shape {
    // 左上角点旋转缩放
    public static final int SCALE_OPERATOR_LEFT_TOP = 0;
    // 左中间点缩放
    public static final int SCALE_OPERATOR_LEFT_MIDDLE = 1;
    // 左下角点旋转缩放
    public static final int SCALE_OPERATOR_LEFT_BOTTOM = 2;
    // 下中点缩放
    public static final int SCALE_OPERATOR_MIDDLE_BOTTOM = 3;
    // 右下角点旋转缩放
    public static final int SCALE_OPERATOR_RIGHT_BOTTOM = 4;
    // 右中间点缩放
    public static final int SCALE_OPERATOR_RIGHT_MIDDLE = 5;
    // 右上角点旋转缩放
    public static final int SCALE_OPERATOR_RIGHT_TOP = 6;
    // 上中间点缩放
    public static final int SCALE_OPERATOR_MIDDLE_TOP = 7;
    // 旋转
    public static final int ROTATE_OPERATOR = 8;
    // 缩放操作点的矩形的边长的一半
    private static final int SCALE_OPERATOR_RECT_HALF_WIDTH = 5;

    /**
     * Smallest distance allowed between the drag point and the fixed opposite edge or corner.
     * getScaleParams returns null when the drag is closer than this, so the frame cannot collapse
     * to zero size.
     */
    public static final int miniScaleTo = 3;

    /**
     * Names drawn as label pills above the frame, only when isShowPaintOwnerEnable is true and
     * rotateAngle is exactly 0.
     */
    private List<String> ownerList;

    // 图形边框宽度
    private float width;
    // 图形边框高度
    private float height;

    /**
     * Extra touch margin around each handle; with the literal 5 it gives each handle a hit square
     * of half-side 25 in isInScaleRect.
     */
    private final int REDUNDANT_WIDTH = 20;

    /**
     * Handle being dragged, one of the SCALE_OPERATOR_* constants or ROTATE_OPERATOR; -1 means
     * none, and getScaleParams then returns null.
     */
    private int scaleOperatorDir = -1;
    /**
     * When false, onDraw draws the outline without the eight handle squares.
     */
    private boolean isScaleEnable = true;
    /**
     * Gates the owner-label row in onDraw.
     */
    private boolean isShowPaintOwnerEnable = false;
    /**
     * Gates drawing of the rotation knob and whether isInScaleRect reports knob hits.
     */
    private boolean isRotateEnable = false;
    /**
     * When true, getScaleParams replaces scaleY with scaleX on corner drags, so the aspect ratio
     * is kept.
     */
    private boolean isRatioScaleEnable = false;
    //绘制缩放点的画笔
    private Paint scalePointPaint;

    //签名边框背景
    private Paint mPaintTextBg;

    //签名名字
    private TextPaint mPaintText;

    /**
     * Horizontal padding inside each label pill (4dp); a pill is the text width plus twice this.
     */
    private float mTextLeftPadding;

    /**
     * Gap between stacked label rows (4dp), also used as the pill corner radius.
     */
    private float mTextSpacingHeight;

    /**
     * Gap between neighbouring pills on one label row (2dp).
     */
    private float mTextSpacingWidth;

    /**
     * Centre of the matrix-mapped frame in canvas pixels, recomputed on every onDraw before the
     * canvas is rotated about it.
     */
    private float mCenterX;

    private float mCenterY;

    /**
     * Canvas position of the frame's top-left corner in the rotated drawing frame; onDraw
     * subtracts it from the mapped edges so they become local coordinates.
     */
    private float mRotateDeviationX;

    private float mRotateDeviationY;

    private float textX;

    private float textY;

    /**
     * Font line height from descent minus ascent; together with mTextTopPadding it sets every
     * pill's height.
     */
    private float mTextHeight;

    private float mTextTopPadding;

    /**
     * Pill height, mTextHeight plus top and bottom padding. It also sizes the rotation knob
     * (radius of a third) and sets its distance above the frame.
     */
    private float mTextBgHeight;

    /**
     * Rotation knob centre in the local, rotated canvas frame, written by onDraw when rotation is
     * enabled.
     */
    private float mCircleCenterX;

    private float mCircleCenterY;

    /**
     * Gap between the frame's top edge and the rotation knob (4dp).
     */
    private float mCircleSpacing;

    /**
     * Sets up the frame paint and the label and handle paints, and converts all label and knob
     * spacings from dp to pixels once for the given context.
     */
    public RectBoundaryShape(Paint paint, Context context) {
        super(paint);

        // The outline must be stroked, not filled, so content inside the frame stays visible.
        mPaint.setStyle(Paint.Style.STROKE);

        scalePointPaint = new Paint();
        scalePointPaint.setColor(Color.WHITE);
        scalePointPaint.setStyle(Paint.Style.FILL);

        mPaintTextBg = new Paint();
        mPaintTextBg.setStyle(Paint.Style.FILL);
        mPaintTextBg.setColor(Color.parseColor("#889B9B9B"));
        mPaintTextBg.setAntiAlias(true);

        mPaintText = new TextPaint();
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setColor(Color.WHITE);
        mPaintText.setTextSize(DisplayUtils.dip2px(context, 12));
        mPaintText.setAntiAlias(true);

        // Text height is fixed here from the 12dp text size; later layout depends on it never
        // changing.
        mTextHeight = mPaintText.descent() - mPaintText.ascent();
        mTextTopPadding = DisplayUtils.dip2px(context, 2);
        mTextBgHeight = mTextHeight + mTextTopPadding * 2;
        mTextLeftPadding = DisplayUtils.dip2px(context, 4);
        mTextSpacingHeight = DisplayUtils.dip2px(context, 4);
        mTextSpacingWidth = DisplayUtils.dip2px(context, 2);
        mCircleSpacing = DisplayUtils.dip2px(context, 4);
    }

    /**
     * Returns nine points in model coordinates, each passed through calcRotatePoint about the
     * frame centre with rotateAngle. Indices 0-7 run top-left, top-middle, top-right, left-middle,
     * right-middle, bottom-left, bottom-middle, bottom-right, and index 8 is the knob above the
     * top edge. This index order differs from the SCALE_OPERATOR_* values, so callers index by
     * position, not by constant.
     */
    private PointF[] getRotateBoundaryPoint() {
        PointF[] rotatePoint = new PointF[9];

        float leftTop_x = mSourcePoint.x;
        float leftTop_y = mSourcePoint.y;

        float centerX = leftTop_x + width / 2;
        float centerY = leftTop_y + height / 2;
        rotatePoint[0] = calcRotatePoint(leftTop_x, leftTop_y, centerX, centerY, rotateAngle);
        rotatePoint[1] = calcRotatePoint(leftTop_x + width / 2, leftTop_y, centerX, centerY, rotateAngle);
        rotatePoint[2] = calcRotatePoint(leftTop_x + width, leftTop_y, centerX, centerY, rotateAngle);
        rotatePoint[3] = calcRotatePoint(leftTop_x, leftTop_y + height / 2, centerX, centerY, rotateAngle);
        rotatePoint[4] = calcRotatePoint(leftTop_x + width, leftTop_y + height / 2, centerX, centerY, rotateAngle);
        rotatePoint[5] = calcRotatePoint(leftTop_x, leftTop_y + height, centerX, centerY, rotateAngle);
        rotatePoint[6] = calcRotatePoint(leftTop_x + width / 2, leftTop_y + height, centerX, centerY, rotateAngle);
        rotatePoint[7] = calcRotatePoint(leftTop_x + width, leftTop_y + height, centerX, centerY, rotateAngle);
        // The knob sits mCircleSpacing plus one pill height above the top edge, matching where
        // onDraw places the circle.
        rotatePoint[8] = calcRotatePoint(centerX, leftTop_y - mCircleSpacing - mTextBgHeight, centerX, centerY, rotateAngle);

        return rotatePoint;
    }

    /**
     * Sets the size from the drag end point, keeping the sign. For example, source (10,10) and
     * point (4,30) give width -6 and height 20.
     */
    @Override
    public void appendPoint(PointF pointF) {
        width = pointF.x - mSourcePoint.x;
        height = pointF.y - mSourcePoint.y;
    }

    /**
     * Casts to RectBoundaryShape, so any other Shape type throws ClassCastException. It copies
     * only width and height; the source point and angle stay as they are.
     */
    @Override
    public void copyShape(Shape shape) {
        RectBoundaryShape rectBoundaryShape = (RectBoundaryShape) shape;
        this.width = rectBoundaryShape.getWidth();
        this.height = rectBoundaryShape.getHeight();
    }

    /**
     * Returns the axis-aligned box with negative sizes normalised and rotation ignored. For
     * example, source (50,50) with width -20 and height 10 gives left 30, right 50, top 50, bottom
     * 60.
     */
    @Override
    public RectF getBoundary() {
        RectF boundaryRectF = new RectF();
        boundaryRectF.left = Math.min(mSourcePoint.x, mSourcePoint.x + width);
        boundaryRectF.bottom = Math.max(mSourcePoint.y, mSourcePoint.y + height);
        boundaryRectF.right = Math.max(mSourcePoint.x, mSourcePoint.x + width);
        boundaryRectF.top = Math.min(mSourcePoint.y, mSourcePoint.y + height);
        return boundaryRectF;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Returns a closed outline of five points, clockwise for positive sizes. The first and last
     * entries are the live mSourcePoint object, so a later moveShapeBy shows up in lists already
     * returned.
     */
    @Override
    public ArrayList<PointF> getPoints() {
        ArrayList<PointF> resultPointFs = new ArrayList<>();
        resultPointFs.add(mSourcePoint);
        resultPointFs.add(new PointF(mSourcePoint.x + width, mSourcePoint.y));
        resultPointFs.add(new PointF(mSourcePoint.x + width, mSourcePoint.y + height));
        resultPointFs.add(new PointF(mSourcePoint.x, mSourcePoint.y + height));
        resultPointFs.add(mSourcePoint);
        return resultPointFs;
    }

    public int getScaleOperatorDir() {
        return scaleOperatorDir;
    }

    /**
     * Returns {scaleX, scaleY, translateX, translateY}, or null when no handle is active or the
     * drag is within miniScaleTo of the fixed side. Each branch projects the drag vector, measured
     * from the handle's rotated position, onto the frame's rotated axes using cos and sin. It then
     * divides by the current size. When a factor turns negative, scaleOperatorDir moves to the
     * mirrored handle, so later calls keep dragging the correct side.
     */
    public float[] getScaleParams(float originX, float originY) {
        if (scaleOperatorDir < 0) {
            return null;
        }

        float scaleX, scaleY;
        float translateX = 0;
        float translateY = 0;

        PointF[] rotatePoint = getRotateBoundaryPoint();

        // rotateAngle is in degrees, the same unit canvas.rotate uses in onDraw, so it is
        // converted to radians here.
        float cos = (float) Math.cos((float) (rotateAngle * Math.PI / 180));
        float sin = (float) Math.sin((float) (rotateAngle * Math.PI / 180));
        switch (scaleOperatorDir) {
            case SCALE_OPERATOR_LEFT_TOP:
                // The guard compares against the unrotated opposite corner (source plus size), not
                // against the rotated handle points.
                if (Math.abs(originX - (mSourcePoint.x + width)) < miniScaleTo ||
                        Math.abs(originY - (mSourcePoint.y + height)) < miniScaleTo) {
                    return null;
                }

                // Example at angle 0 with rotatePoint[0] at (0,0), width 100 and height 50:
                // dragging to (-20,-10) gives translateX 20 and translateY 10, so both scales are
                // 1.2.
                translateX = (rotatePoint[0].x - originX) * cos + (rotatePoint[0].y - originY) * sin;
                translateY = (originX - rotatePoint[0].x) * sin + (rotatePoint[0].y - originY) * cos;

                scaleX = (width + translateX) / width;
                scaleY = (height + translateY) / height;

                // A negative scale means the drag crossed the opposite edge. The active handle
                // becomes the mirrored corner: both axes crossed gives the opposite corner, one
                // axis crossed gives the corner flipped on that axis.
                if (scaleX < 0 && scaleY < 0) {
                    scaleOperatorDir = SCALE_OPERATOR_RIGHT_BOTTOM;
                } else if (scaleX < 0) {
                    scaleOperatorDir = SCALE_OPERATOR_RIGHT_TOP;
                } else if (scaleY < 0) {
                    scaleOperatorDir = SCALE_OPERATOR_LEFT_BOTTOM;
                }

                // Keeps the aspect ratio by driving y from x. For example, height 50 and scaleX
                // 1.2 give translateY 10 and scaleY 1.2.
                if (isRatioScaleEnable) {
                    translateY = height * (scaleX - 1);
                    scaleY = scaleX;
                }
                break;
            case SCALE_OPERATOR_LEFT_MIDDLE:
                // Side handles change only one axis, so only the distance to the opposite side is
                // checked and scaleY stays 1.
                if (Math.abs(mSourcePoint.x + width - originX) < miniScaleTo) {
                    return null;
                }

                translateX = (rotatePoint[3].x - originX) * cos + (rotatePoint[3].y - originY) * sin;

                scaleX = (width + translateX) / width;
                scaleY = 1;

                // Positive scaleX keeps the left handle; zero or negative hands the drag to the
                // right-middle handle.
                if (scaleX > 0) {
                    scaleOperatorDir = SCALE_OPERATOR_LEFT_MIDDLE;
                } else {
                    scaleOperatorDir = SCALE_OPERATOR_RIGHT_MIDDLE;
                }
                break;
            case SCALE_OPERATOR_LEFT_BOTTOM:
                if (Math.abs(originX - (mSourcePoint.x + width)) < miniScaleTo ||
                        Math.abs(originY - mSourcePoint.y) < miniScaleTo) {
                    return null;
                }

                translateX = (rotatePoint[5].x - originX) * cos + (rotatePoint[5].y - originY) * sin;
                // The same projection as the top-left corner, with the y sign reversed because
                // this corner pulls the bottom edge.
                translateY = (rotatePoint[5].x - originX) * sin + (originY - rotatePoint[5].y) * cos;

                scaleX = (width + translateX) / width;
                scaleY = (height + translateY) / height;

                if (scaleX < 0 && scaleY < 0) {
                    scaleOperatorDir = SCALE_OPERATOR_RIGHT_TOP;
                } else if (scaleX < 0) {
                    scaleOperatorDir = SCALE_OPERATOR_RIGHT_BOTTOM;
                } else if (scaleY < 0) {
                    scaleOperatorDir = SCALE_OPERATOR_LEFT_TOP;
                }

                if (isRatioScaleEnable) {
                    translateY = height * (scaleX - 1);
                    scaleY = scaleX;
                }
                break;
            case SCALE_OPERATOR_MIDDLE_BOTTOM:
                if (Math.abs(originY - mSourcePoint.y) < miniScaleTo) {
                    return null;
                }

                // Only the component along the frame's rotated vertical axis counts, so sideways
                // drift of the finger does not change the height.
                translateY = (rotatePoint[6].x - originX) * sin - (rotatePoint[6].y - originY) * cos;

                scaleX = 1;
                scaleY = (height + translateY) / height;

                // Zero keeps this handle here, while the top-middle branch treats zero as a flip;
                // the two branches differ only in that boundary case.
                if (scaleY >= 0) {
                    scaleOperatorDir = SCALE_OPERATOR_MIDDLE_BOTTOM;
                } else {
                    scaleOperatorDir = SCALE_OPERATOR_MIDDLE_TOP;
                }
                break;
            case SCALE_OPERATOR_RIGHT_BOTTOM:
                if (Math.abs(originX - mSourcePoint.x) < miniScaleTo ||
                        Math.abs(originY - mSourcePoint.y) < miniScaleTo) {
                    return null;
                }

                translateX = (originX - rotatePoint[7].x) * cos - (rotatePoint[7].y - originY) * sin;
                translateY = (rotatePoint[7].x - originX) * sin + (originY - rotatePoint[7].y) * cos;

                scaleX = (width + translateX) / width;
                scaleY = (height + translateY) / height;

                if (scaleX < 0 && scaleY < 0) {
                    scaleOperatorDir = SCALE_OPERATOR_LEFT_TOP;
                } else if (scaleX < 0) {
                    scaleOperatorDir = SCALE_OPERATOR_LEFT_BOTTOM;
                } else if (scaleY < 0) {
                    scaleOperatorDir = SCALE_OPERATOR_RIGHT_TOP;
                }

                if (isRatioScaleEnable) {
                    translateY = height * (scaleX - 1);
                    scaleY = scaleX;
                }
                break;
            case SCALE_OPERATOR_RIGHT_MIDDLE:
                // This side uses <=, so a drag exactly miniScaleTo from the left edge also returns
                // null.
                if (Math.abs(originX - mSourcePoint.x) <= miniScaleTo) {
                    return null;
                }
                translateX = (originX - rotatePoint[4].x) * cos - (rotatePoint[4].y - originY) * sin;

                scaleX = (width + translateX) / width;
                scaleY = 1;

                if (scaleX >= 0) {
                    scaleOperatorDir = SCALE_OPERATOR_RIGHT_MIDDLE;
                } else {
                    scaleOperatorDir = SCALE_OPERATOR_LEFT_MIDDLE;
                }
                break;
            case SCALE_OPERATOR_RIGHT_TOP:
                if (Math.abs(originX - mSourcePoint.x) < miniScaleTo ||
                        Math.abs(originY - (mSourcePoint.y + height)) < miniScaleTo) {
                    return null;
                }

                // For the top-right corner, x grows with the drag and y grows when moving up,
                // hence the mixed signs against rotatePoint[2].
                translateX = (originX - rotatePoint[2].x) * cos - (rotatePoint[2].y - originY) * sin;
                translateY = (originX - rotatePoint[2].x) * sin + (rotatePoint[2].y - originY) * cos;

                scaleX = (width + translateX) / width;
                scaleY = (height + translateY) / height;

                if (scaleX < 0 && scaleY < 0) {
                    scaleOperatorDir = SCALE_OPERATOR_LEFT_BOTTOM;
                } else if (scaleX < 0) {
                    scaleOperatorDir = SCALE_OPERATOR_LEFT_TOP;
                } else if (scaleY < 0) {
                    scaleOperatorDir = SCALE_OPERATOR_RIGHT_BOTTOM;
                }

                if (isRatioScaleEnable) {
                    translateY = height * (scaleX - 1);
                    scaleY = scaleX;
                }
                break;
            case SCALE_OPERATOR_MIDDLE_TOP:
                if (Math.abs(mSourcePoint.y + height - originY) < miniScaleTo) {
                    return null;
                }

                translateY = (originX - rotatePoint[1].x) * sin - (originY - rotatePoint[1].y) * cos;

                scaleX = 1;
                scaleY = (height + translateY) / height;

                if (scaleY > 0) {
                    scaleOperatorDir = SCALE_OPERATOR_MIDDLE_TOP;
                } else {
                    scaleOperatorDir = SCALE_OPERATOR_MIDDLE_BOTTOM;
                }
                break;
            // Sets rotateAngle from getIn_angle with the frame centre, a reference point on the
            // centre's vertical line, and the drag point. It then falls through to default, so a
            // knob drag returns the identity {1, 1, 0, 0}.
            case ROTATE_OPERATOR:
                float centerX = mSourcePoint.x + width / 2;
                float centerY = mSourcePoint.y + height / 2;
                float endX = originX;
                float endY = originY;
                float pointX = centerX;
                float pointY = 1 - mCircleSpacing - mTextBgHeight;
                rotateAngle = getIn_angle(centerX, centerY, pointX, pointY, endX, endY);
                // 旋转不缩放, 继续走默认分支
            default:
                translateX = 0;
                scaleX = 1;
                scaleY = 1;
                break;
        }

        return new float[]{scaleX, scaleY, translateX, translateY};
    }

    public float getWidth() {
        return width;
    }

    /**
     * Axis-aligned test against the normalised box with rotation ignored; rectangles that only
     * touch along an edge still count as overlapping.
     */
    @Override
    public boolean isBoundaryOverlap(RectF rectF) {
        float leftX = Math.min(mSourcePoint.x, mSourcePoint.x + width);
        float rightX = Math.max(mSourcePoint.x, mSourcePoint.x + width);
        float leftY = Math.min(mSourcePoint.y, mSourcePoint.y + height);
        float rightY = Math.max(mSourcePoint.y, mSourcePoint.y + height);

        if (rectF.right < leftX ||
                rectF.bottom < leftY ||
                rightX < rectF.left ||
                rightY < rectF.top) {
            return false;
        }
        return true;
    }

    /**
     * Inclusive containment in the normalised, unrotated box, so points on the outline count as
     * inside.
     */
    @Override
    public boolean isInBoundary(float ptX, float ptY) {
        float leftX = Math.min(mSourcePoint.x, mSourcePoint.x + width);
        float rightX = Math.max(mSourcePoint.x, mSourcePoint.x + width);
        float leftY = Math.min(mSourcePoint.y, mSourcePoint.y + height);
        float rightY = Math.max(mSourcePoint.y, mSourcePoint.y + height);

        return leftX <= ptX && rightX >= ptX && leftY <= ptY && rightY >= ptY;
    }

    /**
     * Hit-tests in the same model coordinates as mSourcePoint against the nine rotated points. It
     * returns the first match in the order listed, so on a small frame overlapping zones go to the
     * earlier handle. For example, with width 30 the top-left and top-middle zones are 15 apart,
     * and a touch between them picks top-left. It returns -1 on a miss.
     */
    public int isInScaleRect(float originX, float originY) {
        float minX = mSourcePoint.x;
        float minY = mSourcePoint.y;
        float maxX = minX + width;
        float maxY = minY + height;

        PointF[] rotatePoint = getRotateBoundaryPoint();

        // 左上
        if (originX >= (rotatePoint[0].x - 5 - REDUNDANT_WIDTH) &&
                originX <= (rotatePoint[0].x + 5 + REDUNDANT_WIDTH) &&
                originY >= (rotatePoint[0].y - 5 - REDUNDANT_WIDTH) &&
                originY <= (rotatePoint[0].y + 5 + REDUNDANT_WIDTH)) {
            return SCALE_OPERATOR_LEFT_TOP;
        }
        // 上中
        if (originX >= (rotatePoint[1].x - 5 - REDUNDANT_WIDTH) &&
                originX <= (rotatePoint[1].x + 5 + REDUNDANT_WIDTH) &&
                originY >= (rotatePoint[1].y - 5 - REDUNDANT_WIDTH) &&
                originY <= (rotatePoint[1].y + 5 + REDUNDANT_WIDTH)) {
            return SCALE_OPERATOR_MIDDLE_TOP;
        }
        // 右上
        if (originX >= (rotatePoint[2].x - 5 - REDUNDANT_WIDTH) &&
                originX <= (rotatePoint[2].x + 5 + REDUNDANT_WIDTH) &&
                originY >= (rotatePoint[2].y - 5 - REDUNDANT_WIDTH) &&
                originY <= (rotatePoint[2].y + 5 + REDUNDANT_WIDTH)) {
            return SCALE_OPERATOR_RIGHT_TOP;
        }
        // 左中
        if (originX >= (rotatePoint[3].x - 5 - REDUNDANT_WIDTH) &&
                originX <= (rotatePoint[3].x + 5 + REDUNDANT_WIDTH) &&
                originY >= (rotatePoint[3].y - 5 - REDUNDANT_WIDTH) &&
                originY <= (rotatePoint[3].y + 5 + REDUNDANT_WIDTH)) {
            return SCALE_OPERATOR_LEFT_MIDDLE;
        }
        // 右中
        if (originX >= (rotatePoint[4].x - 5 - REDUNDANT_WIDTH) &&
                originX <= (rotatePoint[4].x + 5 + REDUNDANT_WIDTH) &&
                originY >= (rotatePoint[4].y - 5 - REDUNDANT_WIDTH) &&
                originY <= (rotatePoint[4].y + 5 + REDUNDANT_WIDTH)) {
            return SCALE_OPERATOR_RIGHT_MIDDLE;
        }
        // 左下
        if (originX >= (rotatePoint[5].x - 5 - REDUNDANT_WIDTH) &&
                originX <= (rotatePoint[5].x + 5 + REDUNDANT_WIDTH) &&
                originY >= (rotatePoint[5].y - 5 - REDUNDANT_WIDTH) &&
                originY <= (rotatePoint[5].y + 5 + REDUNDANT_WIDTH)) {
            return SCALE_OPERATOR_LEFT_BOTTOM;
        }
        // 下中
        if (originX >= (rotatePoint[6].x - 5 - REDUNDANT_WIDTH) &&
                originX <= (rotatePoint[6].x + 5 + REDUNDANT_WIDTH) &&
                originY >= (rotatePoint[6].y - 5 - REDUNDANT_WIDTH) &&
                originY <= (rotatePoint[6].y + 5 + REDUNDANT_WIDTH)) {
            return SCALE_OPERATOR_MIDDLE_BOTTOM;
        }
        // 右下
        if (originX >= (rotatePoint[7].x - 5 - REDUNDANT_WIDTH) &&
                originX <= (rotatePoint[7].x + 5 + REDUNDANT_WIDTH) &&
                originY >= (rotatePoint[7].y - 5 - REDUNDANT_WIDTH) &&
                originY <= (rotatePoint[7].y + 5 + REDUNDANT_WIDTH)) {
            return SCALE_OPERATOR_RIGHT_BOTTOM;
        }
        // 圆点
        if (originX >= (rotatePoint[8].x - mTextBgHeight / 3) &&
                originX <= (rotatePoint[8].x + mTextBgHeight / 3) &&
                originY >= (rotatePoint[8].y - mTextBgHeight / 3) &&
                originY <= (rotatePoint[8].y + mTextBgHeight / 3 + 5 + REDUNDANT_WIDTH)) {
            // A knob hit while rotation is disabled is reported as a miss, not as a fall-through
            // to other checks.
            if (isRotateEnable) {
                return ROTATE_OPERATOR;
            } else {
                return -1;
            }
        }
        return -1;
    }

    public boolean isScaleEnable() {
        return isScaleEnable;
    }

    /**
     * Always false, so the frame's body never counts as a touched stroke; selection goes through
     * isInBoundary and isInScaleRect instead.
     */
    @Override
    public boolean isTouchShape(float ptX, float ptY) {
        return false;
    }

    /**
     * Only a zero dimension is invalid; negative sizes from dragging up or left are allowed.
     */
    @Override
    public boolean isValid() {
        return width != 0 && height != 0;
    }

    /**
     * Moves the live source point in place; the size does not change.
     */
    @Override
    public void moveShapeBy(float moveX, float moveY) {
        mSourcePoint.x += moveX;
        mSourcePoint.y += moveY;
    }

    /**
     * Draws exactly as the three-argument overload; the region info is never read there.
     */
    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        onDraw(canvas, matrix, null);
    }

    /**
     * Maps two opposite corners through the matrix into canvas pixels and normalises them. It then
     * rotates the canvas about the frame centre and moves the origin to the frame's top-left.
     * Labels, knob, outline and handles are all drawn in that local frame, and save/restore keep
     * the transform away from later drawing.
     */
    @Override
    public void onDraw(Canvas canvas, Matrix matrix, ShapeRegionInfo shapeRegionInfo) {
        float[] rectPoint = new float[4];
        rectPoint[0] = mSourcePoint.x;
        rectPoint[1] = mSourcePoint.y;
        rectPoint[2] = mSourcePoint.x + width;
        rectPoint[3] = mSourcePoint.y + height;

        // Only two corners are mapped, which is enough while the matrix only scales and
        // translates.
        matrix.mapPoints(rectPoint);

        float leftX = Math.min(rectPoint[0], rectPoint[2]);
        float rightX = Math.max(rectPoint[0], rectPoint[2]);
        float leftY = Math.min(rectPoint[1], rectPoint[3]);
        float rightY = Math.max(rectPoint[1], rectPoint[3]);

        float rectWidth = rightX - leftX;
        float rectHeight = rightY - leftY;

        canvas.save();
        mCenterX = (leftX + rightX) / 2;
        mCenterY = (leftY + rightY) / 2;
        canvas.translate(mCenterX, mCenterY);
        canvas.rotate(rotateAngle);

        PointF[] rotatePoint = new PointF[3];

        rotatePoint[0] = calcRotatePoint(leftX, leftY, mCenterX, mCenterY, rotateAngle);
        rotatePoint[1] = calcRotatePoint(leftX, mCenterY, mCenterX, mCenterY, rotateAngle);
        rotatePoint[2] = calcRotatePoint(mCenterX, leftY, mCenterX, mCenterY, rotateAngle);
        // Half-sizes are measured as distances from the centre to the rotated left-middle and
        // top-middle points, then rounded. For example, a mapped box (100,50)-(300,150) at angle 0
        // gives centre (200,100), halfWidth 100 and halfHeight 50.
        float deviationX = Math.abs(mCenterX - rotatePoint[1].x);
        float deviationY = Math.abs(mCenterY - rotatePoint[1].y);
        float halfWidth = Math.round(Math.sqrt(deviationX * deviationX + deviationY * deviationY));
        float halfHeight = Math.round(Math.sqrt(Math.pow(Math.abs(mCenterX - rotatePoint[2].x), 2) + Math.pow(Math.abs(mCenterY - rotatePoint[2].y), 2)));
        float originX = -halfWidth;
        float originY = -halfHeight;
        canvas.translate(originX, originY);
        textX = originX;
        textY = originY;

        mRotateDeviationX = mCenterX - halfWidth;
        mRotateDeviationY = mCenterY - halfHeight;

        // Moves the edges into local coordinates. In the example the deviation is (100,50), so the
        // edges become 0, 0, 200 and 100.
        leftX = leftX - mRotateDeviationX;
        leftY = leftY - mRotateDeviationY;
        rightX = rightX - mRotateDeviationX;
        rightY = rightY - mRotateDeviationY;

        // Labels are skipped whenever the frame is rotated, even slightly.
        if (rotateAngle == 0 && ownerList != null && ownerList.size() > 0 && isShowPaintOwnerEnable) {
            float textWidth = 0;
            int lines = 1;
            for (int i = 0; i < ownerList.size(); i++) {
                float singleTextWidth = (TextUtils.isEmpty(ownerList.get(i)) ? 0 : mPaintText.measureText(ownerList.get(i))) + mTextLeftPadding * 2;
                float bgLeft = leftX + textWidth;
                // Row n sits n times (gap plus pill height) above the top edge, so extra rows
                // stack upward, away from the frame.
                float bgTop = leftY - lines * (mTextSpacingHeight + mTextBgHeight);
                RectF bg = new RectF(bgLeft, bgTop, bgLeft + singleTextWidth, bgTop + mTextBgHeight);
                canvas.drawRoundRect(bg, mTextSpacingHeight, mTextSpacingHeight, mPaintTextBg);

                //左内边距 + 左边界值
                float textX = bgLeft + mTextLeftPadding;
                //底部边界值 - 文本顶部内边距 - 文本与边框间距（底）
                float textY = bgTop + mTextBgHeight - mTextTopPadding - mTextSpacingHeight;
                // An empty name still gets a padding-only pill, but the x offset does not advance,
                // so the next pill is drawn at the same spot.
                if (!TextUtils.isEmpty(ownerList.get(i))) {
                    canvas.drawText(ownerList.get(i), textX, textY, mPaintText);
                    textWidth = textWidth + singleTextWidth + mTextSpacingWidth;
                    // 超出一行宽度则换行
                    if (textWidth >= 480) {
                        textWidth = 0;
                        lines++;
                    }
                }
            }
        }

        if (isRotateEnable) {
            // The knob is centred above the top edge, a line joins its bottom to the frame, and
            // the angle is written beside it truncated to an int (45.7 shows as 45).
            mCircleCenterX = (leftX + rightX) / 2;
            mCircleCenterY = leftY - mCircleSpacing - mTextBgHeight;
            canvas.drawCircle(mCircleCenterX, mCircleCenterY, mTextBgHeight / 3, scalePointPaint);
            canvas.drawLine(mCircleCenterX, mCircleCenterY + mTextBgHeight / 3, mCircleCenterX, leftY, mPaint);

            String rotateStr = String.valueOf((int) rotateAngle);
            float rotateTextWidth = mPaintText.measureText(rotateStr);
            float bgLeft = mCircleCenterX + mTextHeight / 3 * 2;
            float bgTop = mCircleCenterY + mTextBgHeight / 2 - mTextSpacingHeight - mTextBgHeight;
            RectF bg = new RectF(bgLeft, bgTop, rotateTextWidth + mTextLeftPadding * 2 + bgLeft, bgTop + mTextBgHeight);
            canvas.drawRoundRect(bg, mTextSpacingHeight, mTextSpacingHeight, mPaintTextBg);

            //左内边距 + 左边界值
            float textX = bgLeft + mTextLeftPadding;
            //底部边界值 - 文本顶部内边距 - 文本与边框间距（底）
            float textY = bgTop + mTextBgHeight - mTextTopPadding - mTextSpacingHeight;
            canvas.drawText(rotateStr, textX, textY, mPaintText);
        }

        // The outline is drawn after the labels and knob.
        canvas.drawRect(leftX, leftY, rightX, rightY, mPaint);

        // The early return must still restore, or the translate and rotate would carry into
        // everything drawn later on this canvas.
        if (!isScaleEnable) {
            canvas.restore();
            return;
        }

        // Each handle is a 10-pixel filled square centred on a corner or edge midpoint; its
        // half-side matches the literal 5 used in isInScaleRect.
        float radius = SCALE_OPERATOR_RECT_HALF_WIDTH;
        // 左上角点
        canvas.drawRect(leftX - radius, leftY - radius, leftX + radius, leftY + radius, scalePointPaint);
        // 右上角点
        canvas.drawRect(rightX - radius, leftY - radius, rightX + radius, leftY + radius, scalePointPaint);
        // 右下角点
        canvas.drawRect(rightX - radius, rightY - radius, rightX + radius, rightY + radius, scalePointPaint);
        // 左下角点
        canvas.drawRect(leftX - radius, rightY - radius, leftX + radius, rightY + radius, scalePointPaint);
        // 上中间点
        canvas.drawRect(leftX + Math.abs(rectWidth / 2) - radius, leftY - radius, leftX + Math.abs(rectWidth / 2) + radius, leftY + radius, scalePointPaint);
        // 左中间点
        canvas.drawRect(leftX - radius, leftY + Math.abs(rectHeight / 2) - radius, leftX + radius, leftY + Math.abs(rectHeight / 2) + radius, scalePointPaint);
        // 右中间点
        canvas.drawRect(rightX - radius, leftY + Math.abs(rectHeight / 2) - radius, rightX + radius, leftY + Math.abs(rectHeight / 2) + radius, scalePointPaint);
        // 底中间点
        canvas.drawRect(leftX + Math.abs(rectWidth / 2) - radius, rightY - radius, leftX + Math.abs(rectWidth / 2) + radius, rightY + radius, scalePointPaint);

        canvas.restore();
    }

    /**
     * Empty body, so scaling through this method leaves the frame unchanged. Size changes come
     * from setBoundaryRect, setWidth, setHeight, appendPoint or setSelectedEndPoint.
     */
    @Override
    public void scaleShapeBy(int operatorDir, float scaleX, float scaleY, float translateX, float translateY, RectF refLineRect, boolean needKeepRatio) {

    }

    /**
     * Angle in degrees, read by getScaleParams, getRotateBoundaryPoint and onDraw.
     */
    @Override
    public void setAngle(float angle) {
        rotateAngle = angle;
    }

    /**
     * A null rect is ignored. Otherwise mSourcePoint must already exist, because its fields are
     * written in place (unlike setSelectedStartPoint, which replaces it). The result always has
     * non-negative size when the rect is sorted.
     */
    public void setBoundaryRect(RectF rectF) {
        if (rectF == null) {
            return;
        }

        mSourcePoint.x = rectF.left;
        mSourcePoint.y = rectF.top;

        width = rectF.width();
        height = rectF.height();
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOwnerList(List<String> ownerList) {
        this.ownerList = ownerList;
    }

    public void setRatioScaleEnable(boolean ratioScaleEnable) {
        isRatioScaleEnable = ratioScaleEnable;
    }

    public void setRotateEnable(boolean rotateEnable) {
        isRotateEnable = rotateEnable;
    }

    public void setScaleEnable(boolean scaleEnable) {
        isScaleEnable = scaleEnable;
    }

    /**
     * getScaleParams reads this value; -1, which isInScaleRect returns on a miss, makes it return
     * null.
     */
    public void setScaleOperatorDir(int scaleOperatorDir) {
        this.scaleOperatorDir = scaleOperatorDir;
    }

    /**
     * Size is measured from the current source point, so setSelectedStartPoint must be called
     * first. For example, start (10,10) and end (40,5) give width 30 and height -5.
     */
    public void setSelectedEndPoint(int endX, int endY) {
        width = endX - mSourcePoint.x;
        height = endY - mSourcePoint.y;
    }

    /**
     * Creates a new point object, so outline lists returned earlier by getPoints keep the old one
     * and do not follow it.
     */
    public void setSelectedStartPoint(int startX, int startY) {
        mSourcePoint = new PointF(startX, startY);
    }

    public void setShowPaintOwnerEnable(boolean showPaintOwnerEnable) {
        isShowPaintOwnerEnable = showPaintOwnerEnable;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
