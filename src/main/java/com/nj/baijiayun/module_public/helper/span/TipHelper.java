package com.nj.baijiayun.module_public.helper.span;

import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.widget.TagSpan;

public abstract class TipHelper {

    private TagSpan popup;

    /**
     * show() runs in the constructor, before any subclass fields are initialised, so the getters
     * must not depend on instance state.
     */
    public TipHelper() {
        show();
    }

    public void show() {
        popup = new TagSpan(BaseApp.getInstance(), getMessage());
        // The icon value goes to the background colour and the duration to the text colour, in
        // that order.
        popup.setBackgroundColor(getIconRes());
        popup.setTextColor(getDuration());
        popup.update();
    }

    public TagSpan getPopup() {
        return popup;
    }

    protected abstract int getIconRes();

    protected abstract String getMessage();

    protected abstract int getDuration();

}
