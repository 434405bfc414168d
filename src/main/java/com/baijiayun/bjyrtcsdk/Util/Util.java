package com.baijiayun.bjyrtcsdk.Util;

/**
 * Small helpers of the SFU session.
 */
public class Util {

    /**
     * The number rounded to two decimals.
     */
    public static double Decimal2(double number) {
        // For example, 3.14159 becomes 3.14.
        return Math.round(number * 100) / 100.0;
    }

    /**
     * For example "@[name=main, id=1]".
     */
    public static String getThreadInfo() {
        return "@[name=" + Thread.currentThread().getName() + ", id=" + Thread.currentThread().getId() + "]";
    }
}
