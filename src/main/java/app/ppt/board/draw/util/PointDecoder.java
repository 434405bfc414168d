package app.ppt.board.draw.util;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the packed point list of a stroke (encodeType 2): the x and y page fractions of each point
 * in turn, separated by commas, as in "0.1,0.2,0.15,0.25". A trailing odd value is ignored.
 */
public class PointDecoder {

    public static List<PointF> decodePoints(String packed) {
        List<PointF> points = new ArrayList<>();
        // Null or blank input gives an empty list.
        if (packed == null || packed.trim().isEmpty()) {
            return points;
        }
        String[] values = packed.split(",");
        // The loop needs a full pair, so "0.1,0.2,0.3" gives one point.
        for (int i = 0; i + 1 < values.length; i += 2) {
            // A value that is not a number throws NumberFormatException, and no list is returned.
            points.add(new PointF(Float.parseFloat(values[i].trim()), Float.parseFloat(values[i + 1].trim())));
        }
        return points;
    }
}
