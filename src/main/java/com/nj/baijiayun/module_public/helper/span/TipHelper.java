package com.nj.baijiayun.module_public.helper.span;

import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.widget.TagSpan;

public abstract class TipHelper {

    private TagSpan tagSpan;

    /**
     * createTagSpan() runs in the constructor, before any subclass fields are initialised, so the
     * getters must not depend on instance state.
     */
    public TipHelper() {
        createTagSpan();
    }

    public void createTagSpan() {
        tagSpan = new TagSpan(BaseApp.getInstance(), getTagText());
        tagSpan.setBackgroundColor(getBackgroundColorRes());
        tagSpan.setTextColor(getTextColorRes());
        tagSpan.update();
    }

    public TagSpan getTagSpan() {
        return tagSpan;
    }

    protected abstract int getBackgroundColorRes();

    protected abstract String getTagText();

    protected abstract int getTextColorRes();

}
