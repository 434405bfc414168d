/*
 * Binary-search helpers over signal lists kept in ascending getTime order. lowerBoundIndex finds
 * where a time starts, or with inclusive set, where its run ends. subListByRange turns two such
 * indexes into a clamped view, and findFloorIndex steps back to the last item not after a time.
 * The selectors combine these to cut [start, end) windows.
 */
package playback.signal.selector;

import java.util.Collections;
import java.util.List;

public class SignalSearch {
    /**
     * Returns an empty list for a null or empty source, a negative start, a start past end, or a
     * start beyond the list, and clamps end to size. Any non-empty result is a subList view backed
     * by source, not a copy.
     */
    public static <T extends SignalItem> List<T> subListByRange(List<T> source, int start, int end) {
        if (source == null || source.size() == 0) {
            return Collections.emptyList();
        }
        if (start < 0) {
            return Collections.emptyList();
        }
        if (start > end) {
            return Collections.emptyList();
        }

        if (start >= source.size()) {
            return Collections.emptyList();
        }
        if (end <= source.size()) {
            return source.subList(start, end);
        } else {
            return source.subList(start, source.size());
        }
    }

    /**
     * Example: with times [10, 20, 30] and time 25, the lower bound is 2. Item 30 is later than
     * 25, so the index steps back to 1. An empty list or a time before every item returns 0, and a
     * time past all items returns the last index.
     */
    public static int findFloorIndex(List<? extends SignalItem> events, int time) {
        if (events == null) {
            return -1;
        }
        int index = lowerBoundIndex(events, time, false);
        if (index <= 0) {
            return 0;
        }
        if (index >= events.size()) {
            return events.size() - 1;
        }
        while (index > 0 && events.get(index).getTime() > time){
            index--;
        }
        return index;
    }

    public static int lowerBoundIndex(List<? extends SignalItem> events, int time, boolean inclusive) {
        return binarySearchIndex(events, time, 0, events.size(), inclusive);
    }

    public static int binarySearchIndex(List<? extends SignalItem> events, int time, int low, int high, boolean inclusive) {
        if (low <= high - 1) {
            // The addition binds tighter than the unsigned shift, so this is the middle of [low,
            // high - 1]; with low 0 and high 4, the result is 1.
            int mid = low + high - 1 >>> 1;
            SignalItem e = events.get(mid);
            if (e.getTime() > time) {
                return binarySearchIndex(events, time, low, mid, inclusive);
            } else if (e.getTime() < time) {
                return binarySearchIndex(events, time, mid + 1, high, inclusive);
            } else {
                // Example with times [5, 7, 7, 9] and time 7: non-inclusive walks back to index 1,
                // the first 7. Inclusive walks forward to index 3, and it stops at the last index
                // even if that item still matches.
                return scanToBoundary(events, time, mid, inclusive);
            }
        }
        return low;// 未命中时返回插入位置
    }

    public static int scanToBoundary(List<? extends SignalItem> events, int time, int index, boolean inclusive) {
        if (index == 0 && !inclusive) {
            return index;
        }
        if (inclusive) {
            int end = events.size() - 1;
            while (index < end && events.get(index).getTime() == time) {
                index++;
            }
            return index;
        }
        while (index >= 0 && events.get(index).getTime() == time) {
            index--;
        }
        return index + 1;
    }
}
