/*
 * Popup tab whose content is a filter view with a bottom confirm step. Filter data and the content
 * view can be ready in either order; refreshData applies the data once both exist. On confirm, the
 * popup closes and the listener gets the selection as one request value built by FilterUtils.
 */
package com.nj.baijiayun.module_public.widget.tab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nj.baijiayun.module_common.widget.tabs.PopupTab;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.widget.filter.FilterItem;
import com.nj.baijiayun.module_public.widget.filter.FilterNewView;
import com.nj.baijiayun.module_public.widget.filter.FilterUtils;

import java.util.List;

public class FilterTabView extends PopupTab implements ListDataHolder<List<FilterItem>> {

    FilterNewView filterView;
    private OnConfirmListener listener;
    private List<FilterItem> data;

    public FilterTabView(ViewGroup parent) {
        super(parent);
    }

    /**
     * Data can arrive before or after the popup content exists. This method runs from both setData
     * and init, so whichever comes last applies it.
     */
    private void refreshData() {
        if (null != filterView && null != data) {
            filterView.setData(data);
        }
    }

    public void reset() {
        if (null != filterView) {
            filterView.reset();
        }
    }

    @Override
    public void setSelected(boolean isShow) {
        super.setSelected(isShow);
        // Needs createContentView to have run, because filterView is read here without a null
        // check.
        final int[] selectIds = filterView.getSelectIds();
        filterView.setSelectIds(selectIds);
        // The tab is highlighted only when at least one filter id is selected.
        if (null != selectIds && selectIds.length > 0) {
            setSelectedColor();
        }
    }

    @Override
    public View createContentView(Context context) {
        filterView = new FilterNewView(context);
        filterView.setBackgroundResource(R.drawable.public_bg_selector_top_line_bottom_radius);
        filterView.setNeedBottomConfirm(true);
        filterView.setCallBack(selectedItems -> {
            // The popup closes before the listener runs, whether or not a listener is set.
            getCloseListener().close();
            if (null != listener) {
                listener.onConfirm(FilterUtils.getRequestValue(selectedItems));
            }
        });
        return filterView;
    }

    @Override
    public void init() {
        refreshData();
    }


    public void setData(List<FilterItem> data) {
        // Data is kept even without a content view yet, so init can apply it later.
        this.data = data;
        refreshData();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String requestValue);
    }
}
