/*
 * Describes one whiteboard shape, with most style, geometry and text values held as strings.
 * Shapes are matched by id together with index. toString lists every field except url.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

public class LPShapeModel extends LPDataModel {

    public String id;
    public LPConstants.ShapeType name;
    public String number;
    public String lineWidth;
    public String strokeStyle;
    /**
     * points is one string, not a list of ShapePoint.
     */
    public String points;
    public boolean smooth;
    public String x;
    public String y;
    public String height;
    public String width;
    public String fillStyle;
    public int encodeType;
    /**
     * Boxed floats, so an unset alpha stays null instead of 0.
     */
    public Float fillAlpha;
    public Float strokeAlpha;
    public boolean autoClosePath;
    public String userNumber;
    public String userName;
    public int index;
    public String endX;
    public String endY;
    public String thickness;
    public String fontFamily;
    public String fontSize;
    public String text;
    public String textAlign;
    public String textBaseline;
    public int dashType;

    /**
     * Equal only when both id and index match, so the same id with index 0 and index 1 counts as
     * two shapes. Objects of other types are never equal. id must be non-null on the compared
     * shape.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof LPShapeModel) {
            LPShapeModel lpShapeModel = (LPShapeModel) o;
            if (lpShapeModel.id.equals(id)&&lpShapeModel.index==index) {
                return true;
            }
        }
        return false;
    }

    /**
     * A coordinate pair kept as strings, like the shape's own x and y.
     */
    public static class ShapePoint {
        public String x;
        public String y;

        public ShapePoint(String x, String y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Lists the fields in declaration order; url, declared after this method, is left out.
     */
    @Override
    public String toString() {
        return "LPShapeModel{" +
                "id='" + id + '\'' +
                ", name=" + name +
                ", number='" + number + '\'' +
                ", lineWidth='" + lineWidth + '\'' +
                ", strokeStyle='" + strokeStyle + '\'' +
                ", points='" + points + '\'' +
                ", smooth=" + smooth +
                ", x='" + x + '\'' +
                ", y='" + y + '\'' +
                ", height='" + height + '\'' +
                ", width='" + width + '\'' +
                ", fillStyle='" + fillStyle + '\'' +
                ", encodeType=" + encodeType +
                ", fillAlpha=" + fillAlpha +
                ", strokeAlpha=" + strokeAlpha +
                ", autoClosePath=" + autoClosePath +
                ", userNumber='" + userNumber + '\'' +
                ", userName='" + userName + '\'' +
                ", index=" + index +
                ", endX='" + endX + '\'' +
                ", endY='" + endY + '\'' +
                ", thickness='" + thickness + '\'' +
                ", fontFamily='" + fontFamily + '\'' +
                ", fontSize='" + fontSize + '\'' +
                ", text='" + text + '\'' +
                ", textAlign='" + textAlign + '\'' +
                ", textBaseline='" + textBaseline + '\'' +
                ", dashType=" + dashType +
                '}';
    }
    public String url;
}
