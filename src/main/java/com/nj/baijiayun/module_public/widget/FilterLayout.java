package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.nj.baijiayun.module_common.widget.FilterView;
import com.nj.baijiayun.module_common.widget.dropdownmenu.DropDownView;

import java.util.List;

/**
 * Dropdown whose content is a FilterView created in the constructor.
 */
public class FilterLayout extends DropDownView {
    public FilterLayout(Context context) {
        this(context, null);
    }

    private FilterView filterView;

    public FilterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFilterView(context);
    }

    private void initFilterView(Context context) {
        filterView = new FilterView(context);
        this.setContentView(filterView);
    }

    public FilterView getFilterView() {
        return filterView;
    }

    public void setCallBack(FilterView.CallBack callBack) {
        // The callback is wrapped together with this layout, not passed straight through.
        filterView.setCallBack(new FilterCallbackAdapter(this,callBack));
    }

    public void setData(List<FilterView.FilterBean> data) {
        // Passed straight to the filter view.
        filterView.setData(data);
    }
}
