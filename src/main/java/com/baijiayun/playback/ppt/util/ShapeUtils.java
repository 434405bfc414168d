/*
 * Helpers for new whiteboard shapes and random identifiers. createShape maps a tool type to a
 * shape built around the given paint. generateNonceStr joins seven random characters from
 * getRandomString with the current time in milliseconds.
 */
package com.baijiayun.playback.ppt.util;

import android.graphics.Paint;

import app.ppt.shape.AppendingShape;
import app.ppt.board.draw.shape.ArrowShape;
import app.ppt.board.draw.shape.PointShape;
import app.ppt.board.draw.shape.RectShape;
import app.ppt.shape.Shape2;
import app.ppt.shape.TextShape2;

import com.baijiayun.playback.context.PBConstants;

import java.util.Random;

public class ShapeUtils {

    /**
     * Doodle and every type without its own case get an AppendingShape with no fill paint; the
     * caller's paint is used as given.
     */
    public static Shape2 createShape(PBConstants.ShapeType toolType, Paint paint) {

        Shape2 shape;
        switch (toolType) {
            case Doodle:
                shape = new AppendingShape(paint, null);
                break;
            case Point:
                shape = new PointShape(paint);
                break;
            case Text:
                shape = new TextShape2(paint);
                break;
            case Rect:
                shape = new RectShape(paint);
                break;
            case Arrow:
                shape = new ArrowShape(paint);
                break;
            default:
                shape = new AppendingShape(paint,null);
        }

        return shape;
    }

    public static String generateNonceStr() {
        String timeStamp = System.currentTimeMillis() + "";
        return ShapeUtils.getRandomString(7) + timeStamp;
    }

    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyz1234567890";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // nextInt(36) gives an index from 0 to 35, which covers the whole alphabet of 26
            // letters and 10 digits; a length of 0 yields an empty string.
            int number = random.nextInt(36);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }
}
