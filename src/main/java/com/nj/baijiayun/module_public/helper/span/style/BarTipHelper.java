/*
 * Fills in TipHelper's three hooks for this tag: the main colour resource as background, white
 * text, and the fixed tag text.
 */
package com.nj.baijiayun.module_public.helper.span.style;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.span.TipHelper;

/**
 * The "专题" tag of SpanTextHelper.
 */
public class BarTipHelper extends TipHelper {
    @Override
    protected int getBackgroundColorRes() {
        return R.color.common_main_color;
    }

    @Override
    protected String getTagText() {
        return "专题";
    }

    @Override
    protected int getTextColorRes() {
        return R.color.white;
    }
}
