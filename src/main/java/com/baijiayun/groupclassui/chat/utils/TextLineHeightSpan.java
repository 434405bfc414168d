/*
 * Forces every line it covers to the stored font metrics, widened by moreHeight split evenly above
 * and below.
 */
package com.baijiayun.groupclassui.chat.utils;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class TextLineHeightSpan implements LineHeightSpan {
    private int moreHeight;
    private Paint.FontMetricsInt fontMetricsInt;

    public TextLineHeightSpan(Paint.FontMetricsInt fontMetricsInt, int moreHeight) {
        this.fontMetricsInt = fontMetricsInt;
        this.moreHeight = moreHeight;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                             Paint.FontMetricsInt fm) {
        // Incoming fm values are overwritten, not added to. Integer halving drops one pixel when
        // moreHeight is odd, so 5 adds 2 on each side.
        fm.top = fontMetricsInt.top - moreHeight / 2;
        fm.bottom = fontMetricsInt.bottom + moreHeight / 2;
        fm.ascent = fontMetricsInt.ascent - moreHeight / 2;
        fm.descent = fontMetricsInt.descent + moreHeight / 2;
    }
}
