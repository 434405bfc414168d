/*
 * Fills in TipHelper's three hooks for this tag: an orange background resource, white text, and
 * the fixed tag text, the same colours TagTipHelper uses.
 */
package com.nj.baijiayun.module_public.helper.span.style;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.span.TipHelper;

/**
 * The "直播中" tag of SpanTextHelper.
 */
public class DotTipHelper extends TipHelper {
    @Override
    protected int getBackgroundColorRes() {
        return R.color.public_orange;
    }

    @Override
    protected String getTagText() {
        return "直播中";
    }

    @Override
    protected int getTextColorRes() {
        return R.color.white;
    }
}
