/*
 * Puts a FilterNewView inside a DropDownView and forwards data and callbacks to it. The caller's
 * callback is wrapped in a FilterCallbackAdapter that also receives this layout.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.nj.baijiayun.module_common.widget.dropdownmenu.DropDownView;
import com.nj.baijiayun.module_public.widget.filter.FilterItem;
import com.nj.baijiayun.module_public.widget.filter.FilterNewView;

import java.util.List;

/**
 * Dropdown whose content is a filter panel created in the constructor.
 */
public class FilterLayout extends DropDownView {
    public FilterLayout(Context context) {
        this(context, null);
    }

    private FilterNewView filterView;

    public FilterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFilterView(context);
    }

    private void initFilterView(Context context) {
        filterView = new FilterNewView(context);
        this.setContentView(filterView);
    }

    public FilterNewView getFilterView() {
        return filterView;
    }

    public void setCallBack(FilterNewView.CallBack callBack) {
        // The caller's callback is not set on the panel directly. The panel gets an adapter that
        // holds both this layout and the caller's callback.
        filterView.setCallBack(new FilterCallbackAdapter(this,callBack));
    }

    /**
     * Data goes straight to the panel. getFilterView returns the same instance for any further
     * direct use.
     */
    public void setData(List<FilterItem> data) {
        filterView.setData(data);
    }
}
