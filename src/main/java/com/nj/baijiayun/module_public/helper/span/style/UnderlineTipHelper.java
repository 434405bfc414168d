/*
 * Fills in TipHelper's three hooks with BarTipHelper's colours swapped: a white background with
 * main-colour text, plus the fixed tag text.
 */
package com.nj.baijiayun.module_public.helper.span.style;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.span.TipHelper;

/**
 * The "新" tag of SpanTextHelper.
 */
public class UnderlineTipHelper extends TipHelper {
    @Override
    protected int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    protected String getTagText() {
        return "新";
    }

    @Override
    protected int getTextColorRes() {
        return R.color.common_main_color;
    }
}
