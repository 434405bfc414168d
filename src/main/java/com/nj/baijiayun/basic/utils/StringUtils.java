/*
 * Tells whether text is null or has no characters; a text of only spaces counts as not empty.
 */
package com.nj.baijiayun.basic.utils;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
