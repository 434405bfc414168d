/*
 * Maps each drawing-tool type to a new Shape built on the caller's Paint, and builds the paints
 * for the text-edit frame and the drag-selection band. createShape groups types that share a
 * class: arrow and double arrow both become ArrowShape, point and laser become LaserShape, and
 * marker doodle and any unlisted type become a plain DoodleShape. The two static flags hold
 * text-style state and are not read by the shown code.
 */
package com.baijiayun.livecore.ppt.util;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.ppt.whiteboard.shape.ArrowShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.BitmapShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.ETriangleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.LaserShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.OvalShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.RectShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.StraightLineShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;

/**
 * Makes the shape for each kind of drawing tool, and the paints of the selection and text frames.
 * isFontWeight and isFontItalic are the text style new text takes.
 */
public class ShapeUtils {

    /**
     * Shared static state: one value for the whole process, not per board.
     */
    public static boolean isFontWeight;
    public static boolean isFontItalic;

    public static Shape createShape(LPConstants.ShapeType shapeType, Paint paint, float angle) {
        Shape shape;
        switch (shapeType) {
            case Rect:
                // The boolean picks filled (true) or outline (false); the oval and triangle cases
                // follow the same pattern.
                shape = new RectShape(paint, false);
                break;
            case RectSolid:
                shape = new RectShape(paint, true);
                break;
            case Oval:
                shape = new OvalShape(paint, false);
                break;
            case OvalSolid:
                shape = new OvalShape(paint, true);
                break;
            case Triangle:
                shape = new ETriangleShape(paint);
                break;
            case TriangleSolid:
                shape = new ETriangleShape(paint, true);
                break;
            case Arrow:
            case DoubleArrow:
                shape = new ArrowShape(paint);
                break;
            case StraightLine:
                shape = new StraightLineShape(paint);
                break;
            case Text:
                shape = new TextShape(paint);
                break;
            case Point:
            case Laser:
                shape = new LaserShape(paint);
                break;
            case Bitmap:
                shape = new BitmapShape(paint);
                break;
            case Doodle:
            case MarkerDoodle:
            default:
                // Doodle, MarkerDoodle and any type not listed above all land here.
                shape = new DoodleShape(paint, null, 0);
                break;
        }
        // Every shape gets the angle, including shapes where it may have no visible effect.
        shape.setAngle(angle);
        return shape;
    }

    /** A thin blue dashed frame around the text being edited. */
    public static Paint getTextEditPaint() {
        // Each call returns a new Paint, so callers can change it without affecting others.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.BLUE);
        // The dash pattern is 8 px drawn, then 8 px skipped.
        paint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
        return paint;
    }

    /** A light grey translucent band for selecting shapes with a drag. */
    public static Paint getSelectedRectPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The top byte, 0x33, is the alpha, which makes the fill mostly transparent.
        paint.setColor(0x332196F3);
        return paint;
    }
}
