/*
 * Pins the binary-search helpers in SignalSearch to exact indexes on one sorted list with a
 * repeated time, covering ties, values outside every time, and reversed or overlong ranges.
 */
package playback.signal.selector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SignalSearchTest {

    private static List<SignalItem> at(int... times) {
        List<SignalItem> items = new ArrayList<>();
        for (int time : times) {
            items.add(new SignalItem(null, time, "notice_change"));
        }
        return items;
    }

    /** The lookups every selector's slices rest on, at and around equal times. */
    @Test
    public void findsBoundsAndFloorsInSortedSignals() {
        List<SignalItem> items = at(10, 20, 20, 30);
        assertEquals(1, SignalSearch.lowerBoundIndex(items, 20, false));
        // With true the bound passes the equal times, 20 at indexes 1 and 2, and lands on 30 at
        // index 3.
        assertEquals(3, SignalSearch.lowerBoundIndex(items, 20, true));
        assertEquals(4, SignalSearch.lowerBoundIndex(items, 31, false));
        // An exact hit floors to the first of the equal times, index 1, while 5, below all times,
        // still gives 0.
        assertEquals(1, SignalSearch.findFloorIndex(items, 20));
        assertEquals(2, SignalSearch.findFloorIndex(items, 25));
        assertEquals(0, SignalSearch.findFloorIndex(items, 5));
        assertEquals(3, SignalSearch.findFloorIndex(items, 40));
        // The end is exclusive: 1 to 3 keeps two items, and 3 to 9 keeps one because the end is
        // cut to the size 4.
        assertEquals(2, SignalSearch.subListByRange(items, 1, 3).size());
        assertEquals(0, SignalSearch.subListByRange(items, 3, 1).size());
        assertEquals(1, SignalSearch.subListByRange(items, 3, 9).size());
    }
}
