/*
 * Builds a drawable board shape from a shape model whose coordinates and sizes are stored as
 * strings in normalized units. getShapeFromModel makes two passes over the model's name. The first
 * pass creates the shape with its stroke, fill and dash paints. The second pass parses position,
 * size, points or text and maps each coordinate as value * scale + offset. A failure in the first
 * pass yields null, while a failure in the second is only logged and the shape is still returned,
 * with id and number copied from the model.
 */
package com.baijiayun.playback.ppt.util;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.text.TextUtils;

import app.ppt.shape.AppendingShape;
import app.ppt.board.draw.shape.ArrowShape;
import app.ppt.board.draw.shape.OvalShape;
import app.ppt.board.draw.shape.PointShape;
import app.ppt.board.draw.shape.RectShape;
import app.ppt.shape.Shape2;
import app.ppt.shape.TextShape2;
import app.ppt.board.draw.util.PointDecoder;

import com.baijiayun.playback.bean.models.LPShapeModel;
import com.baijiayun.playback.util.PBJsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public class LPShapeConverter {

    /**
     * scaleWidth and scaleHeight turn normalized model values into pixels, and offsetX and offsetY
     * shift the result; for example, x "0.25" with scaleWidth 800 and offsetX 10 lands at 210.
     */
    public static Shape2 getShapeFromModel(LPShapeModel shapeModel, int scaleWidth,
                                          int scaleHeight, int offsetX, int offsetY) {
        // number is required here because it is copied onto the shape at the end.
        if (shapeModel == null || shapeModel.name == null || shapeModel.number == null) {
            return null;
        }
        Shape2 localShape = null;
        // One paint is shared by both passes and set up before the switch, so the dash effect
        // below reaches whichever shape uses it, text and arrows included.
        Paint shapePaint = new Paint();
        // Dashes (10 on, 10 off) are used only when the shape has no fill, that is fillAlpha 0 or
        // missing.
        if (shapeModel.dashType == 1
                && (shapeModel.fillAlpha == null || shapeModel.fillAlpha == 0f)) {
            shapePaint.setPathEffect(new DashPathEffect(
                    new float[] { 10, 10 }, 0));
        }

        // Parsing errors in this pass, such as a null or non-numeric lineWidth, fall through to
        // the outer catch and make the whole result null.
        try {
            switch (shapeModel.name) {
                case Rect:
                    shapePaint.setAntiAlias(true);
                    shapePaint.setDither(true);
                    if (shapeModel.strokeAlpha != null) {
                        shapePaint.setAlpha(0);
                    }
                    // lineWidth is not scaled for rectangles, doodles and ovals, unlike arrow
                    // thickness and text size.
                    shapePaint.setStrokeWidth(Float.parseFloat(shapeModel.lineWidth));
                    try {
                        shapePaint.setColor(Color.parseColor(shapeModel.strokeStyle));
                    } catch (IllegalArgumentException e) {
                        // An unparsable color falls back to fully transparent, so the shape is
                        // still built but its stroke does not show.
                        shapePaint.setColor(Color.parseColor("#00000000"));
                        e.printStackTrace();
                    }
                    localShape = new RectShape(shapePaint, Float.parseFloat(shapeModel.lineWidth),
                            shapeModel.fillStyle, shapeModel.fillAlpha);
                    break;
                case Doodle:
                    // A doodle without both x and y is rejected here, so the null check in the
                    // second pass always passes for doodles.
                    if (TextUtils.isEmpty(shapeModel.x) || TextUtils.isEmpty(shapeModel.y)) {
                        return null;
                    }
                    shapePaint.setAntiAlias(true);
                    shapePaint.setDither(true);
                    shapePaint.setStyle(Style.STROKE);
                    shapePaint.setStrokeWidth(Float.parseFloat(shapeModel.lineWidth));
                    Paint paint;
                    if (shapeModel.autoClosePath) {
                        try {
                            if (!TextUtils.isEmpty(shapeModel.strokeStyle)) {
                                shapePaint.setColor(Color.parseColor(shapeModel.strokeStyle));
                            }
                        } catch (IllegalArgumentException e) {
                            shapePaint.setColor(Color.parseColor("#00000000"));
                            e.printStackTrace();
                        }

                        if (shapeModel.strokeAlpha != null) {
                            // Alpha is set after setColor because setColor replaces the alpha as
                            // well; a strokeAlpha of 0.5 gives (int) 127.5 = 127.
                            shapePaint.setAlpha((int) (shapeModel.strokeAlpha * 255));
                        }

                        paint = null;

                        // Only closed doodles get a fill paint, and only when there is a fill
                        // color and a nonzero fillAlpha. An unparsable fillStyle here is not
                        // caught locally and yields null.
                        if (shapeModel.fillStyle != null && shapeModel.fillAlpha != null && shapeModel.fillAlpha != 0f) {
                            paint = new Paint();
                            paint.setStyle(Style.FILL);
                            paint.setStrokeWidth(Float.parseFloat(shapeModel.lineWidth));
                            paint.setAntiAlias(true);
                            paint.setDither(true);
                            paint.setColor(Color.parseColor(shapeModel.fillStyle));
                            paint.setAlpha((int) (shapeModel.fillAlpha * 255));

                        }
                    } else {
                        try {
                            if (!TextUtils.isEmpty(shapeModel.strokeStyle)) {
                                shapePaint.setColor(Color.parseColor(shapeModel.strokeStyle));
                            }
                        } catch (IllegalArgumentException e) {
                            shapePaint.setColor(Color.parseColor("#00000000"));
                            e.printStackTrace();
                        }

                        if (shapeModel.strokeAlpha != null) {
                            shapePaint.setAlpha((int) (shapeModel.strokeAlpha * 255));
                        }

                        paint = null;
                    }
                    // paint is null for open doodles and for closed ones without a fill.
                    localShape = new AppendingShape(shapePaint, paint);
                    break;
                case Point:
                    shapePaint.setAntiAlias(true);
                    shapePaint.setDither(true);
                    // Point shapes ignore the model's colors and always use this fixed color.
                    shapePaint.setColor(0xffff0000);
                    localShape = new PointShape(shapePaint);
                    break;
                case Text:
                    shapePaint.setAntiAlias(true);
                    shapePaint.setDither(true);
                    // Font size is in the same normalized units as x, so fontSize "0.02" with
                    // scaleWidth 1000 gives 20 px text.
                    shapePaint.setTextSize(Float.parseFloat(shapeModel.fontSize) * scaleWidth);
                    try {
                        // Text and arrows take their color from fillStyle, not from strokeStyle.
                        shapePaint.setColor(Color.parseColor(shapeModel.fillStyle));
                    } catch (IllegalArgumentException e) {
                        shapePaint.setColor(Color.parseColor("#00000000"));
                        e.printStackTrace();
                    }
                    localShape = new TextShape2(shapePaint);
                    break;
                case Arrow:
                    if (TextUtils.isEmpty(shapeModel.x) || TextUtils.isEmpty(shapeModel.y)) {
                        return null;
                    }
                    shapePaint.setAntiAlias(true);
                    shapePaint.setDither(true);
                    // Arrow thickness is scaled by scaleWidth, unlike lineWidth in the other
                    // shapes.
                    shapePaint.setStrokeWidth(Float.parseFloat(shapeModel.thickness) * scaleWidth);
                    try {
                        shapePaint.setColor(Color.parseColor(shapeModel.fillStyle));
                    } catch (IllegalArgumentException e) {
                        shapePaint.setColor(Color.parseColor("#00000000"));
                        e.printStackTrace();
                    }
                    localShape = new ArrowShape(shapePaint);
                    break;
                case Oval:
                    shapePaint.setAntiAlias(true);
                    shapePaint.setDither(true);
                    shapePaint.setStyle(Style.STROKE);
                    shapePaint.setStrokeWidth(Float.parseFloat(shapeModel.lineWidth));
                    try {
                        if (!TextUtils.isEmpty(shapeModel.strokeStyle)) {
                            shapePaint.setColor(Color.parseColor(shapeModel.strokeStyle));
                        }
                    } catch (IllegalArgumentException e) {
                        shapePaint.setColor(Color.parseColor("#00000000"));
                        e.printStackTrace();
                    }
                    Paint fillPaint = null;
                    // A missing fillAlpha fails on unboxing here, and the outer catch turns that
                    // into a null result.
                    if (shapeModel.fillAlpha != 0f) {
                        fillPaint = new Paint();
                        fillPaint.setAntiAlias(true);
                        fillPaint.setDither(true);
                        fillPaint.setStyle(Style.FILL);
                        fillPaint.setColor(Color.parseColor(shapeModel.fillStyle));
                        fillPaint.setAlpha((int) (shapeModel.fillAlpha * 255));
                        // When there is a fill, the outline color is overwritten by the fill
                        // color, so strokeStyle only shows on unfilled ovals.
                        shapePaint.setColor(Color.parseColor(shapeModel.fillStyle));
                    }
                    localShape = new OvalShape(shapePaint, fillPaint, Float.valueOf(shapeModel.lineWidth));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Errors from here on are only logged, so a shape can come back with only part of its
        // geometry set.
        try {
            switch (shapeModel.name) {
                case Rect:
                    RectShape rectShape = (RectShape) localShape;
                    rectShape.setPosition(new PointF(Float.parseFloat(shapeModel.x) * scaleWidth + offsetX,
                            Float.parseFloat(shapeModel.y) * scaleHeight + offsetY));
                    // Width and height are scaled but not offset, and they are truncated to whole
                    // pixels.
                    int rectWidth = (int) (Float.parseFloat(shapeModel.width) * scaleWidth);
                    int rectHeight = (int) (Float.parseFloat(shapeModel.height) * scaleHeight);
                    rectShape.setWidth(rectWidth);
                    rectShape.setHeight(rectHeight);
                    break;
                case Doodle:
                    AppendingShape doodleShape = (AppendingShape) localShape;
                    if (shapeModel.x != null && shapeModel.y != null) {
                        doodleShape.setPosition(new PointF((Float.parseFloat(shapeModel.x) * scaleWidth + offsetX),
                                (Float.parseFloat(shapeModel.y) * scaleHeight + offsetY)));
                    }
                    doodleShape.autoClosePath = shapeModel.autoClosePath;
                    ArrayList<PointF> points = new ArrayList<>();
                    // With encodeType 2 the points are decoded by PointDecoder; any other value
                    // parses them as a JSON array of string x and y pairs.
                    if (shapeModel.encodeType == 2) {
                        for (PointF point : PointDecoder.decodePoints(shapeModel.points)) {
                            PointF scaled = new PointF();
                            scaled.x = point.x * scaleWidth + offsetX;
                            scaled.y = point.y * scaleHeight + offsetY;
                            points.add(scaled);
                        }
                    }else{
                        // A bad point stops the loop, but the points already parsed are kept and
                        // still set on the shape.
                        try {
                            ArrayList<LPShapeModel.ShapePoint> shapePoints = PBJsonUtils.gson.fromJson(shapeModel.points,new TypeToken<ArrayList<LPShapeModel.ShapePoint>>(){}.getType());
                            for (LPShapeModel.ShapePoint point : shapePoints) {
                                PointF scaled = new PointF();
                                scaled.x = Float.parseFloat(point.x) * scaleWidth + offsetX;
                                scaled.y = Float.parseFloat(point.y) * scaleHeight + offsetY;
                                points.add(scaled);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    doodleShape.setPoints(points);
                    doodleShape.index = shapeModel.index;
                    doodleShape.setSmooth(shapeModel.smooth);
                    break;
                case Point:
                    localShape.setPosition(new PointF(Float.parseFloat(shapeModel.x) * scaleWidth + offsetX,
                            Float.parseFloat(shapeModel.y) * scaleHeight + offsetY));
                    break;
                case Text:
                    localShape.setPosition(new PointF(Float.parseFloat(shapeModel.x) * scaleWidth + offsetX,
                            Float.parseFloat(shapeModel.y) * scaleHeight + offsetY));
                    TextShape2 textShape = (TextShape2) localShape;
                    textShape.setText(shapeModel.text);
                    break;
                case Arrow:
                    ArrowShape arrowShape = (ArrowShape) localShape;
                    localShape.setPosition(new PointF(Float.parseFloat(shapeModel.x) * scaleWidth + offsetX,
                            Float.parseFloat(shapeModel.y) * scaleHeight + offsetY));
                    // The end point is truncated to int before the offset is added, while the
                    // start position keeps its fraction.
                    int endX = (int) (Float.parseFloat(shapeModel.endX) * scaleWidth) + offsetX;
                    int endY = (int) (Float.parseFloat(shapeModel.endY) * scaleHeight) + offsetY;
                    arrowShape.setEndX(endX);
                    arrowShape.setEndY(endY);
                    arrowShape.update();
                    break;
                case Oval:
                    OvalShape ovalShape = (OvalShape) localShape;
                    ovalShape.setPosition(new PointF(Float.parseFloat(shapeModel.x) * scaleWidth + offsetX,
                            Float.parseFloat(shapeModel.y) * scaleHeight + offsetY));
                    int ovalWidth = (int) (Float.parseFloat(shapeModel.width) * scaleWidth);
                    int ovalHeight = (int) (Float.parseFloat(shapeModel.height) * scaleHeight);
                    ovalShape.width = ovalWidth;
                    ovalShape.height = ovalHeight;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // localShape stays null when name matches none of the six cases, and then null is returned
        // without an id or number.
        if (localShape != null) {
            localShape.id = shapeModel.id;
            localShape.number = shapeModel.number;
        }


        return localShape;
    }
}
