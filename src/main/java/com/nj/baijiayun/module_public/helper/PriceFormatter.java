/*
 * Converts integer amounts in cents into yuan strings. One method always keeps two decimals, the
 * other drops a zero fraction, and the string variants parse with Integer.parseInt first.
 */
package com.nj.baijiayun.module_public.helper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class PriceFormatter {

    private static DecimalFormat decimalFormat = new DecimalFormat("0.00");

    private static NumberFormat percentFormat = NumberFormat.getPercentInstance();

    /**
     * 将分为单位的金额，转化为交易金额
     * eg:
     * <br>1 ==> 0.01</>
     * <br>10 ==> 0.10</>
     * <br>11 ==> 0.11</>
     * <br>110 ==> 1.10</>
     * <br>111 ==> 1.11</>
     */
    public static String formatCentsFixed(int cents) {
        // Negative amounts are clamped to zero, giving "0.00".
        if (cents < 0) {
            cents = 0;
        }
        StringBuilder sb = new StringBuilder();
        if (cents < 10) {
            sb.append("0.0").append(cents);
        } else if (cents < 100) {
            sb.append("0.").append(cents);
        } else {
            // For example, 105 gives "1" + "." + "0" + "5" = "1.05", and 1200 gives "12.00".
            sb.append(cents / 100).append(".");
            int decimal = cents % 100;
            if (decimal < 10) {
                sb.append("0");
            }
            sb.append(decimal);

        }
        return sb.toString();
    }


    /**
     * 将分为单位的金额，转化为交易金额
     * eg:
     * <br>1 ==> 0.01</>
     * <br>10 ==> 0.10</>
     * <br>11 ==> 0.11</>
     * <br>110 ==> 1.10</>
     * <br>111 ==> 1.11</>
     */
    public static String formatCentsTrimmed(int cents) {
        // Negative input clamps to 0, which still returns "0.00" through the under-10 branch.
        if (cents < 0) {
            cents = 0;
        }
        StringBuilder sb = new StringBuilder();
        if (cents < 10) {
            sb.append("0.0").append(cents);
        } else if (cents < 100) {
            sb.append("0.").append(cents);
        } else {
            sb.append(cents / 100);
            long decimal = cents % 100;
            // Whole yuan drop the fraction: 1200 gives "12" while 1205 gives "12.05". Amounts
            // under 100 always keep two decimals.
            if (decimal != 0) {
                sb.append(".");
                if (decimal < 10) {
                    sb.append("0");
                }
                sb.append(decimal);
            }

        }
        return sb.toString();
    }


    /**
     * 将分为单位的金额，转化为交易金额
     * eg:
     * <br>1 ==> 0.01</>
     * <br>10 ==> 0.10</>
     * <br>11 ==> 0.11</>
     * <br>110 ==> 1.10</>
     * <br>111 ==> 1.11</>
     */
    public static String formatCentsStringFixed(String cents) {
        // Goes through the trimmed variant, so "1200" gives "12"; a non-integer string throws
        // NumberFormatException.
        return formatCentsTrimmed(Integer.parseInt(cents));
    }

    public static int parseCents(String cents) {
        // Throws NumberFormatException for null or non-numeric text.
        return Integer.parseInt(cents);
    }
}
