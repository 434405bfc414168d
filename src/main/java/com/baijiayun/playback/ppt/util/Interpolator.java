/*
 * Smooths a list of 2D points by repeated corner cutting, with the pass count used as the
 * recursion depth. interpolate drops the original endpoints and puts in points a third of the way
 * inward instead. interpolateAll keeps the first and last input points. interpolateOnePoint
 * converts integer points, runs three interpolate passes and trims the two outermost results. Each
 * pass turns s points into 2s - 2 points, so the list roughly doubles with every pass.
 */
package com.baijiayun.playback.ppt.util;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

/*
 * Smooths a polyline: each pass replaces every inner point with two points lying a third of the way
 * along its neighbouring segments.
 */
public class Interpolator {

    public static final int DEFAULT_INTERPOLATE_COUNT = 3;
    /**
     * Divisor for the one-third and two-thirds weights; because it is a float, 1 / N and 2 / N are
     * not integer division.
     */
    public static final float N = 3.0F;

    /**
     * Needs at least two points, since the head and tail steps read indices 1 and size - 2. A pass
     * on (0,0),(3,0),(6,0) works like this: the inner point gives (2,0) and (4,0), the head adds
     * (1,0) and the tail adds (5,0), so the result is (1,0),(2,0),(4,0),(5,0). With n of 0 the
     * same list object is returned.
     */
    public static ArrayList<PointF> interpolate(ArrayList<PointF> originalPointFArr, int n) {
        if (n == 0) {
            return originalPointFArr;
        }
        ArrayList<PointF> pointFArr = new ArrayList<>();
        for (int i = 1; i < (originalPointFArr.size() - 1); i++) {
            float cp1x = originalPointFArr.get(i - 1).x * (1 / N) + originalPointFArr.get(i).x * (2 / N);
            float cp1y = originalPointFArr.get(i - 1).y * (1 / N) + originalPointFArr.get(i).y * (2 / N);
            float cp2x = originalPointFArr.get(i).x + (originalPointFArr.get(i + 1).x - originalPointFArr.get(i).x) * (1 / N);
            float cp2y = originalPointFArr.get(i).y + (originalPointFArr.get(i + 1).y - originalPointFArr.get(i).y) * (1 / N);
            pointFArr.add(new PointF(cp1x, cp1y));
            pointFArr.add(new PointF(cp2x, cp2y));
        }
        // The head point is inserted at index 0 after the loop so that it comes before the inner
        // pairs; it lies a third of the way from the first point toward the second.
        pointFArr.add(0,new PointF(originalPointFArr.get(0).x * (2 / N) + originalPointFArr.get(1).x * (1 / N), originalPointFArr.get(0).y * (2 / N) + originalPointFArr.get(1).y * (1 / N)));
        PointF tailPoint = originalPointFArr.get(originalPointFArr.size() - 1);
        PointF formerPoint = originalPointFArr.get(originalPointFArr.size() - 2);
        pointFArr.add(new PointF(formerPoint.x * (1 / N) + tailPoint.x * (2 / N), formerPoint.y * (1 / N) + tailPoint.y * (2 / N)));
        return interpolate(pointFArr, n - 1);
    }

    public static ArrayList<PointF> interpolateAll(ArrayList<PointF> originalPointFArr, int n) {
        if (n == 0) {
            return originalPointFArr;
        }
        ArrayList<PointF> pointFArr = new ArrayList<>();
        // Unlike interpolate, the original first and last points are kept, so the smoothed line
        // still starts and ends where the input did.
        pointFArr.add(originalPointFArr.get(0));
        for (int i = 1; i < (originalPointFArr.size() - 1); i++) {
            // Uses the same weights as interpolate, written as the previous point plus two thirds
            // of the step to the current point.
            float cp1x = originalPointFArr.get(i - 1).x + (originalPointFArr.get(i).x - originalPointFArr.get(i - 1).x) * (2 / N);
            float cp1y = originalPointFArr.get(i - 1).y + (originalPointFArr.get(i).y - originalPointFArr.get(i - 1).y) * (2 / N);
            float cp2x = originalPointFArr.get(i).x + (originalPointFArr.get(i + 1).x - originalPointFArr.get(i).x) * (1 / N);
            float cp2y = originalPointFArr.get(i).y + (originalPointFArr.get(i + 1).y - originalPointFArr.get(i).y) * (1 / N);
            pointFArr.add(new PointF(cp1x, cp1y));
            pointFArr.add(new PointF(cp2x, cp2y));
        }
        pointFArr.add(originalPointFArr.get(originalPointFArr.size() - 1));
        return interpolateAll(pointFArr, n - 1);
    }

    public static ArrayList<PointF> interpolateOnePoint(Point ... points) {
        ArrayList<PointF> pointFArr = new ArrayList<>();
        for (Point point : points) {
            pointFArr.add(new PointF(point.x, point.y));
        }
        // Fewer than three points are returned converted but not smoothed.
        if (points.length < 3) {
            return pointFArr;
        }
        ArrayList<PointF> interplatedArr = interpolate(pointFArr, DEFAULT_INTERPOLATE_COUNT);
        // Three passes take s points to 8s - 14; dropping the first and last leaves 8s - 16, for
        // example 8 points from 3.
        interplatedArr.remove(0);
        interplatedArr.remove(interplatedArr.size() -1);
        return interplatedArr;
    }

}
