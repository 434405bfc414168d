/*
 * Wraps a filter callback so that confirming first closes the FilterLayout drop-down and then
 * passes the checked items on unchanged.
 */
package com.nj.baijiayun.module_public.widget;

import com.nj.baijiayun.module_public.widget.filter.FilterItem;
import com.nj.baijiayun.module_public.widget.filter.FilterNewView;

import java.util.List;

/**
 * Closes the drop-down when the filter is confirmed, then hands the choice on.
 */
class FilterCallbackAdapter implements FilterNewView.CallBack {
    final FilterLayout layout;
    final FilterNewView.CallBack callBack;

    FilterCallbackAdapter(FilterLayout layout, FilterNewView.CallBack callBack) {
        this.layout = layout;
        this.callBack = callBack;
    }

    @Override
    public void onConfirm(List<FilterItem> selectedItems) {
        // The drop-down is closed before the wrapped callback runs.
        layout.close();
        callBack.onConfirm(selectedItems);
    }
}
