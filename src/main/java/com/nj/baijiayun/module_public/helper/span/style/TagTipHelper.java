/*
 * Fills in TipHelper's three hooks for this tag: an orange background, white text and the fixed
 * tag text, matching DotTipHelper's colours.
 */
package com.nj.baijiayun.module_public.helper.span.style;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.span.TipHelper;

/**
 * The "热" tag of SpanTextHelper.
 */
public class TagTipHelper extends TipHelper {
    @Override
    protected int getBackgroundColorRes() {
        return R.color.public_orange;
    }

    @Override
    protected String getTagText() {
        return "热";
    }

    @Override
    protected int getTextColorRes() {
        return R.color.white;
    }
}
