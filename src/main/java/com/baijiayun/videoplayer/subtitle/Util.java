/*
 * Static helpers for subtitle parsing: null-aware equality, ceiling binary searches over sorted
 * arrays, UTF-8 decoding, split wrappers, line-break tests and locale-independent lowercasing,
 * with no state kept between calls.
 */
package com.baijiayun.videoplayer.subtitle;

import android.os.Build;

import androidx.annotation.Nullable;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;

public class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static boolean areEqual(@Nullable Object o1, @Nullable Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /**
     * Expects values sorted ascending and returns the first index past value, or with inclusive
     * the last index equal to value. For {1,3,3,5} and 3 the loop reaches 3 and inclusive steps
     * back to 2, while 4 gives insertion point 3.
     */
    public static int binarySearchCeil(int[] values, int value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(values, value);
        if (index < 0) {
            // not found: the insertion point is the first larger element
            index = ~index;
        } else {
            // skip past all equal elements
            do {
                index++;
            } while (index < values.length && values[index] == value);
            if (inclusive) {
                index--;
            }
        }
        // A value above every element yields length, which stayInBounds clamps to the last index;
        // an empty array then gives -1.
        return stayInBounds ? Math.min(values.length - 1, index) : index;
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        return new String(bytes, Charset.forName("UTF-8"));
    }

    public static String fromUtf8Bytes(byte[] bytes, int start, int length) {
        return new String(bytes, start, length, Charset.forName("UTF-8"));
    }

    /**
     * Same ceiling search over a sorted long array.
     */
    public static int binarySearchCeil(long[] longs, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(longs, value);
        if (index < 0) {
            // not found: the insertion point is the first larger element
            index = ~index;
        } else {
            // skip past all equal elements
            do {
                index++;
            } while (index < longs.length && longs[index] == value);
            if (inclusive) {
                index--;
            }
        }
        return stayInBounds ? Math.min(longs.length - 1, index) : index;
    }

    /**
     * from greater than to is left to Arrays.copyOfRange, which throws IllegalArgumentException.
     */
    public static <T> T[] nullSafeArrayCopyOfRange(T[] parentType, int from, int to) {
        Assertions.checkArgument(from >= 0);
        Assertions.checkArgument(to <= parentType.length);
        return Arrays.copyOfRange(parentType, from, to);
    }

    public static String[] split(String value, String regex) {
        // Limit -1 keeps trailing empty fields, so "a,b," gives three fields.
        return value.split(regex, -1);
    }

    public static String[] splitAtFirst(String value, String regex) {
        // Limit 2 splits only at the first match.
        return value.split(regex, 2);
    }

    public static boolean isLinebreak(int c) {
        return c == '\n' || c == '\r';
    }

    @Nullable
    public static String toLowerInvariant(@Nullable String text) {
        // Locale.US keeps the result independent of the device locale.
        return text != null ? text.toLowerCase(Locale.US) : text;
    }
}
