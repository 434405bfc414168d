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
     * Converts a stored shape into a drawable one. Model coordinates and sizes are multiplied by
     * scaleWidth and scaleHeight, and offsets are added only to positions. Returns null for a
     * missing model, name or number, and for types with no case below.
     */
    public static Shape2 getShapeFromModel(LPShapeModel shapeModel, int scaleWidth,
                                          int scaleHeight, int offsetX, int offsetY) {
        if (shapeModel == null || shapeModel.name == null || shapeModel.number == null) {
            return null;
        }
        Shape2 localShape = null;
        Paint trueShape = new Paint();
        // Dashes (10 on, 10 off) are used only when the shape has no fill, that is fillAlpha 0 or
        // missing.
        if (shapeModel.dashType == 1
                && (shapeModel.fillAlpha == null || shapeModel.fillAlpha == 0f)) {
            trueShape.setPathEffect(new DashPathEffect(
                    new float[] { 10, 10 }, 0));
        }

        // First stage: the paint and the shape object. Any exception here, such as an unparsable
        // lineWidth, makes the whole result null.
        try {
            switch (shapeModel.name) {
                case Rect:
                    trueShape.setAntiAlias(true);
                    trueShape.setDither(true);
                    if (shapeModel.strokeAlpha != null) {
                        trueShape.setAlpha(0);
                    }
                    trueShape.setStrokeWidth(Float.parseFloat(shapeModel.lineWidth));
                    try {
                        trueShape.setColor(Color.parseColor(shapeModel.strokeStyle));
                    } catch (IllegalArgumentException e) {
                        // A colour that cannot be parsed becomes transparent black, and the shape
                        // is still built. The same fallback is used for each type below.
                        trueShape.setColor(Color.parseColor("#00000000"));
                        e.printStackTrace();
                    }
                    RectShape shape = new RectShape(trueShape, Float.parseFloat(shapeModel.lineWidth),
                            shapeModel.fillStyle, shapeModel.fillAlpha);
                    localShape = shape;
                    break;
                case Doodle:
                    if (TextUtils.isEmpty(shapeModel.x) || TextUtils.isEmpty(shapeModel.y)) {
                        return null;
                    }
                    trueShape.setAntiAlias(true);
                    trueShape.setDither(true);
                    trueShape.setStyle(Style.STROKE);
                    trueShape.setStrokeWidth(Float.parseFloat(shapeModel.lineWidth));
                    Paint paint;
                    if (shapeModel.autoClosePath) {
                        try {
                            if (!TextUtils.isEmpty(shapeModel.strokeStyle)) {
                                trueShape.setColor(Color.parseColor(shapeModel.strokeStyle));
                            }
                        } catch (IllegalArgumentException e) {
                            trueShape.setColor(Color.parseColor("#00000000"));
                            e.printStackTrace();
                        }

                        if (shapeModel.strokeAlpha != null) {
                            // Alpha is set after setColor because setColor replaces the paint's
                            // alpha with the colour's own. A strokeAlpha of 0.5 gives (int) 127.5
                            // = 127.
                            trueShape.setAlpha((int) (shapeModel.strokeAlpha * 255));
                        }

                        paint = null;

                        // A fill paint exists only for closed paths with a fill colour and a
                        // non-zero fillAlpha.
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
                                trueShape.setColor(Color.parseColor(shapeModel.strokeStyle));
                            }
                        } catch (IllegalArgumentException e) {
                            trueShape.setColor(Color.parseColor("#00000000"));
                            e.printStackTrace();
                        }

                        if (shapeModel.strokeAlpha != null) {
                            trueShape.setAlpha((int) (shapeModel.strokeAlpha * 255));
                        }

                        paint = null;
                    }
                    AppendingShape shape2 = new AppendingShape(trueShape, paint);
                    localShape = shape2;
                    break;
                case Point:
                    trueShape.setAntiAlias(true);
                    trueShape.setDither(true);
                    trueShape.setColor(0xffff0000);
                    localShape = new PointShape(trueShape);
                    break;
                case Text:
                    trueShape.setAntiAlias(true);
                    trueShape.setDither(true);
                    // Font size is stored relative to width: fontSize 0.02 with scaleWidth 1000
                    // gives 20.
                    trueShape.setTextSize(Float.parseFloat(shapeModel.fontSize) * scaleWidth);
                    try {
                        trueShape.setColor(Color.parseColor(shapeModel.fillStyle));
                    } catch (IllegalArgumentException e) {
                        trueShape.setColor(Color.parseColor("#00000000"));
                        e.printStackTrace();
                    }
                    TextShape2 shape3 = new TextShape2(trueShape);
                    localShape = shape3;
                    break;
                case Arrow:
                    if (TextUtils.isEmpty(shapeModel.x) || TextUtils.isEmpty(shapeModel.y)) {
                        return null;
                    }
                    trueShape.setAntiAlias(true);
                    trueShape.setDither(true);
                    trueShape.setStrokeWidth(Float.parseFloat(shapeModel.thickness) * scaleWidth);
                    try {
                        trueShape.setColor(Color.parseColor(shapeModel.fillStyle));
                    } catch (IllegalArgumentException e) {
                        trueShape.setColor(Color.parseColor("#00000000"));
                        e.printStackTrace();
                    }
                    ArrowShape shape4 = new ArrowShape(trueShape);
                    localShape = shape4;
                    break;
                case Oval:
                    trueShape.setAntiAlias(true);
                    trueShape.setDither(true);
                    trueShape.setStyle(Style.STROKE);
                    trueShape.setStrokeWidth(Float.parseFloat(shapeModel.lineWidth));
                    try {
                        if (!TextUtils.isEmpty(shapeModel.strokeStyle)) {
                            trueShape.setColor(Color.parseColor(shapeModel.strokeStyle));
                        }
                    } catch (IllegalArgumentException e) {
                        trueShape.setColor(Color.parseColor("#00000000"));
                        e.printStackTrace();
                    }
                    Paint p = null;
                    if (shapeModel.fillAlpha != 0f) {
                        p = new Paint();
                        p.setAntiAlias(true);
                        p.setDither(true);
                        p.setStyle(Style.FILL);
                        p.setColor(Color.parseColor(shapeModel.fillStyle));
                        p.setAlpha((int) (shapeModel.fillAlpha * 255));
                        // When filled, the outline also takes the fill colour.
                        trueShape.setColor(Color.parseColor(shapeModel.fillStyle));
                    }
                    OvalShape shape5 = new OvalShape(trueShape, p, Float.valueOf(shapeModel.lineWidth));
                    localShape = shape5;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Second stage: geometry. A failure here is only logged, and the shape is still returned,
        // possibly without its position, size or points.
        try {
            switch (shapeModel.name) {
                case Rect:
                    RectShape shape = (RectShape) localShape;
                    // x 0.25 with scaleWidth 800 and offsetX 10 gives 210. Width and height below
                    // get no offset because they are extents.
                    shape.setPosition(new PointF(Float.parseFloat(shapeModel.x) * scaleWidth + offsetX,
                            Float.parseFloat(shapeModel.y) * scaleHeight + offsetY));
                    int finalValueW = (int) (Float.parseFloat(shapeModel.width) * scaleWidth);
                    int finalValueH = (int) (Float.parseFloat(shapeModel.height) * scaleHeight);
                    shape.setWidth(finalValueW);
                    shape.setHeight(finalValueH);
                    break;
                case Doodle:
                    AppendingShape shape2 = (AppendingShape) localShape;
                    if (shapeModel.x != null && shapeModel.y != null) {
                        shape2.setPosition(new PointF((Float.parseFloat(shapeModel.x) * scaleWidth + offsetX),
                                (Float.parseFloat(shapeModel.y) * scaleHeight + offsetY)));
                    }
                    shape2.autoClosePath = shapeModel.autoClosePath;
                    ArrayList<PointF> ptlist = new ArrayList<>();
                    // encodeType 2 means packed points for PointDecoder. Any other value is read
                    // as a JSON list of string coordinates.
                    if (shapeModel.encodeType == 2) {
                        for (PointF _f : PointDecoder.decodePoints(shapeModel.points)) {
                            PointF _f1 = new PointF();
                            _f1.x = _f.x * scaleWidth + offsetX;
                            _f1.y = _f.y * scaleHeight + offsetY;
                            ptlist.add(_f1);
                        }
                    }else{
                        // If parsing fails partway, the points added so far are kept and still
                        // passed to setPoints.
                        try {
                            ArrayList<LPShapeModel.ShapePoint> oldList = PBJsonUtils.gson.fromJson(shapeModel.points,new TypeToken<ArrayList<LPShapeModel.ShapePoint>>(){}.getType());
                            for (LPShapeModel.ShapePoint _f : oldList) {
                                PointF _f1 = new PointF();
                                _f1.x = Float.parseFloat(_f.x) * scaleWidth + offsetX;
                                _f1.y = Float.parseFloat(_f.y) * scaleHeight + offsetY;
                                ptlist.add(_f1);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    shape2.setPoints(ptlist);
                    shape2.index = shapeModel.index;
                    shape2.setSmooth(shapeModel.smooth);
                    break;
                case Point:
                    localShape.setPosition(new PointF(Float.parseFloat(shapeModel.x) * scaleWidth + offsetX,
                            Float.parseFloat(shapeModel.y) * scaleHeight + offsetY));
                    break;
                case Text:
                    localShape.setPosition(new PointF(Float.parseFloat(shapeModel.x) * scaleWidth + offsetX,
                            Float.parseFloat(shapeModel.y) * scaleHeight + offsetY));
                    TextShape2 shape3 = (TextShape2) localShape;
                    shape3.setText(shapeModel.text);
                    break;
                case Arrow:
                    ArrowShape shape4 = (ArrowShape) localShape;
                    localShape.setPosition(new PointF(Float.parseFloat(shapeModel.x) * scaleWidth + offsetX,
                            Float.parseFloat(shapeModel.y) * scaleHeight + offsetY));
                    // The end point is truncated to int before the offset is added, unlike the
                    // start position.
                    int finalValueW2 = (int) (Float.parseFloat(shapeModel.endX) * scaleWidth) + offsetX;
                    int finalValueH2 = (int) (Float.parseFloat(shapeModel.endY) * scaleHeight) + offsetY;
                    shape4.setEndX(finalValueW2);
                    shape4.setEndY(finalValueH2);
                    shape4.update();
                    break;
                case Oval:
                    OvalShape shape5 = (OvalShape) localShape;
                    shape5.setPosition(new PointF(Float.parseFloat(shapeModel.x) * scaleWidth + offsetX,
                            Float.parseFloat(shapeModel.y) * scaleHeight + offsetY));
                    int finalValueW3 = (int) (Float.parseFloat(shapeModel.width) * scaleWidth);
                    int finalValueH3 = (int) (Float.parseFloat(shapeModel.height) * scaleHeight);
                    shape5.width = finalValueW3;
                    shape5.height = finalValueH3;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (localShape != null) {
            // Set only on a non-null shape, even when the geometry stage failed.
            localShape.id = shapeModel.id;
            localShape.number = shapeModel.number;
        }


        return localShape;
    }
}
