/*
 * Converts shapes between board pixels and the room's LPShapeModel, whose positions are fraction
 * strings. getModelFromShape works on shapes drawn here, and getShapeFromModel rebuilds shapes
 * that come in. Both take the page's drawn area on the board as width, height and a left/top
 * offset. Outgoing positions are shifted by the offset and then divided by the size, and incoming
 * ones are multiplied by the size and then shifted back. The user name and number are static and
 * shared by every call, so setUserInfo must run before shapes are sent, or models carry null for
 * them.
 */
package com.baijiayun.livecore.ppt.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPShapeModel;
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
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns the board's shapes into the room's shape models and back. In a model, places are fractions
 * of the page (so each board scales them to its own size): x, y the shape's source point, endX,
 * endY its second point (the far corner of a rectangle or oval, the end of a line or arrow, the
 * vertex of a triangle), points the points of a free-hand stroke. Colours are "#AARRGGBB".
 */
public class LPShapeConverter {

    /**
     * Static, so every board in the process stamps the same user on its shapes.
     */
    private static String userName;
    private static String userNumber;

    /** Who draws here; every shape sent carries it. */
    public static void setUserInfo(String name, String number) {
        userName = name;
        userNumber = number;
    }

    public static LPShapeModel getModelFromShape(Shape shape, int width, int height, int offsetX, int offsetY, int encodeType) {
        LPShapeModel model = new LPShapeModel();
        model.id = shape.id;
        model.number = shape.number;
        model.userName = userName;
        model.userNumber = userNumber;
        model.encodeType = encodeType;
        model.dashType = shape.dashType;
        Paint paint = shape.getPaint();
        // For example, opaque red 0xFFFF0000 becomes "#FFFF0000".
        model.strokeStyle = color(paint.getColor());
        // The line width stays in pixels and is not scaled by page size, so 3.0f is sent as "3.0".
        model.lineWidth = String.valueOf(paint.getStrokeWidth());
        model.name = typeOf(shape);
        PointF source = shape.getSourcePoint();
        if (source != null) {
            // For example, with width 1000, offsetX 20 and source x 520, x is (520-20)/1000 =
            // "0.500000".
            model.x = fraction(source.x - offsetX, width);
            model.y = fraction(source.y - offsetY, height);
        }
        PointF end = secondPoint(shape);
        if (end != null) {
            model.endX = fraction(end.x - offsetX, width);
            model.endY = fraction(end.y - offsetY, height);
        }
        if (shape instanceof DoodleShape) {
            List<LPShapeModel.ShapePoint> points = new ArrayList<>();
            for (PointF point : shape.getPoints()) {
                points.add(new LPShapeModel.ShapePoint(fraction(point.x - offsetX, width), fraction(point.y - offsetY, height)));
            }
            model.points = LPJsonUtils.toString(points);
            model.index = ((DoodleShape) shape).index;
        } else if (shape instanceof TextShape) {
            model.text = ((TextShape) shape).getText();
            model.fontSize = String.valueOf(((TextShape) shape).getTextSize() / width);
            // Text is coloured by its fill, so its fill takes the stroke colour whatever the paint
            // style.
            model.fillStyle = model.strokeStyle;
        } else if (shape instanceof BitmapShape) {
            BitmapShape bitmap = (BitmapShape) shape;
            model.url = bitmap.getUrl();
            model.width = fraction(bitmap.getWidth(), width);
            model.height = fraction(bitmap.getHeight(), height);
        }
        if (paint.getStyle() == Paint.Style.FILL && !(shape instanceof TextShape)) {
            model.fillStyle = model.strokeStyle;
            model.fillAlpha = 1f;
        }
        return model;
    }

    public static Shape getShapeFromModel(LPShapeModel model, int width, int height, int offsetX, int offsetY) {
        if (model == null || model.name == null) return null;
        // Any RuntimeException, such as a bad colour, a bad number, bad point JSON or a missing
        // field, makes the whole model come back as null rather than a shape.
        try {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);
            // Accepts the "#AARRGGBB" form that color() writes.
            if (model.strokeStyle != null) paint.setColor(Color.parseColor(model.strokeStyle));
            if (model.lineWidth != null) paint.setStrokeWidth(Float.parseFloat(model.lineWidth));
            // dashType 1 draws 10 px dashes with 10 px gaps.
            if (model.dashType == 1) paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
            // Any fillStyle at all gives a filled paint. This is how solid rectangles made by
            // getModelFromShape come back filled.
            paint.setStyle(model.fillStyle != null ? Paint.Style.FILL : Paint.Style.STROKE);
            Shape shape = ShapeUtils.createShape(model.name, paint, 0);
            if (model.x != null && model.y != null) {
                // For example, "0.5" with width 1000 and offsetX 20 gives x = 520.
                shape.setSourcePoint(point(model.x, model.y, width, height, offsetX, offsetY));
            }
            if (shape instanceof DoodleShape) {
                ArrayList<PointF> points = new ArrayList<>();
                List<LPShapeModel.ShapePoint> modelPoints = LPJsonUtils.gson.fromJson(model.points,
                        new TypeToken<List<LPShapeModel.ShapePoint>>() {
                        }.getType());
                // Gson gives null for null JSON text, so a stroke without points ends up with an
                // empty point list.
                if (modelPoints != null) {
                    for (LPShapeModel.ShapePoint point : modelPoints) {
                        points.add(point(point.x, point.y, width, height, offsetX, offsetY));
                    }
                }
                ((DoodleShape) shape).setPoints(points);
                ((DoodleShape) shape).setSmooth(model.smooth);
                ((DoodleShape) shape).index = model.index;
            } else if (shape instanceof TextShape) {
                ((TextShape) shape).setText(model.text);
                // The pixel size is cut to an int. For example, "0.024" with width 1000 gives 24.
                if (model.fontSize != null) ((TextShape) shape).setTextSize((int) (Float.parseFloat(model.fontSize) * width));
            } else if (shape instanceof BitmapShape) {
                BitmapShape bitmap = (BitmapShape) shape;
                bitmap.setUrl(model.url);
                // Bitmap width and height are required. If either is missing, parsing throws and
                // the method returns null.
                bitmap.setWidth((int) (Float.parseFloat(model.width) * width));
                bitmap.setHeight((int) (Float.parseFloat(model.height) * height));
            } else if (shape instanceof LaserShape) {
                // A laser point has only one position, so its source point is appended again as a
                // point.
                shape.appendPoint(point(model.x, model.y, width, height, offsetX, offsetY));
            } else if (model.endX != null && model.endY != null) {
                // Rectangles, ovals, lines, arrows and triangles get their second point from endX
                // and endY.
                shape.appendPoint(point(model.endX, model.endY, width, height, offsetX, offsetY));
            }
            shape.id = model.id;
            shape.number = model.number;
            // The sender's userName becomes the shape's name.
            shape.name = model.userName;
            shape.dashType = model.dashType;
            return shape;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LPConstants.ShapeType typeOf(Shape shape) {
        boolean filled = shape.getPaint().getStyle() == Paint.Style.FILL;
        // Rectangles count as solid by their paint style, but ovals and triangles count as solid
        // by having a fill paint.
        if (shape instanceof RectShape) return filled ? LPConstants.ShapeType.RectSolid : LPConstants.ShapeType.Rect;
        if (shape instanceof OvalShape) return ((OvalShape) shape).getFillPaint() != null ? LPConstants.ShapeType.OvalSolid : LPConstants.ShapeType.Oval;
        if (shape instanceof ETriangleShape) return ((ETriangleShape) shape).getFillPaint() != null ? LPConstants.ShapeType.TriangleSolid : LPConstants.ShapeType.Triangle;
        if (shape instanceof ArrowShape) return LPConstants.ShapeType.Arrow;
        if (shape instanceof StraightLineShape) return LPConstants.ShapeType.StraightLine;
        if (shape instanceof TextShape) return LPConstants.ShapeType.Text;
        if (shape instanceof LaserShape) return LPConstants.ShapeType.Point;
        if (shape instanceof BitmapShape) return LPConstants.ShapeType.Bitmap;
        // Any shape not matched above is sent as a free-hand stroke.
        return LPConstants.ShapeType.Doodle;
    }

    private static PointF secondPoint(Shape shape) {
        if (shape instanceof ArrowShape) {
            return new PointF(((ArrowShape) shape).getEx(), ((ArrowShape) shape).getEy());
        }
        if (shape instanceof StraightLineShape && shape.isValid()) {
            RectF box = shape.getBoundary();
            PointF source = shape.getSourcePoint();
            // The second point is the corner of the bounding box opposite the source. For example,
            // source (10,50) in a box with left 10, top 20, right 90 and bottom 50 gives (90,20).
            return new PointF(source.x == box.left ? box.right : box.left, source.y == box.top ? box.bottom : box.top);
        }
        if (shape instanceof ETriangleShape && shape.isValid()) {
            // Its vertex list is what its last draw left; an off-screen draw brings it up to date.
            shape.onDraw(new Canvas(), new Matrix());
            return shape.getPoints().get(0);
        }
        if (shape instanceof RectShape || shape instanceof OvalShape) {
            RectF boundary = shape.getBoundary();
            PointF source = shape.getSourcePoint();
            if (boundary == null) return null;
            // With no source point, the bottom-right corner is used.
            if (source == null) return new PointF(boundary.right, boundary.bottom);
            return new PointF(source.x == boundary.left ? boundary.right : boundary.left, source.y == boundary.top ? boundary.bottom : boundary.top);
        }
        return null;
    }

    private static PointF point(String x, String y, int width, int height, int offsetX, int offsetY) {
        return new PointF(Float.parseFloat(x) * width + offsetX, Float.parseFloat(y) * height + offsetY);
    }

    private static String fraction(float value, int size) {
        // A zero size gives "0" instead of dividing. Locale.US keeps a dot as the decimal mark on
        // every device, and six decimals keep the fraction precise.
        return size == 0 ? "0" : String.format(Locale.US, "%.6f", value / size);
    }

    private static String color(int color) {
        // A negative int colour prints as its unsigned eight-digit hex, so the alpha byte is kept
        // in front.
        return String.format(Locale.US, "#%08X", color);
    }
}
