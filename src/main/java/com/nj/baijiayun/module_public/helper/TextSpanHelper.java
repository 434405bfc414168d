package com.nj.baijiayun.module_public.helper;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a part of a text.
 */
public class TextSpanHelper {

    public static ForegroundColorSpan createColorSpan(int color) {
        return new ForegroundColorSpan(color);
    }

    /**
     * text with span over the first occurrence of part.
     */
    public static CharSequence highlight(String text, String part, Object span) {
        return TagDrawableHelper.buildSpan(text, part, span);
    }

    /**
     * text with every occurrence of keyword in color; an empty keyword colours nothing.
     */
    public static CharSequence highlightKeyword(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        if (keyword == null || keyword.isEmpty()) {
            return spannable;
        }
        // The search resumes after each match, so matches never overlap: "aaa" with "aa" colours
        // only 0..2.
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            // A new span for each match, since one span object can cover only one range.
            spannable.setSpan(createColorSpan(color), i, i + keyword.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
