/*
 * Popup tab that shows a single-choice list. Data set before the list view exists is kept and
 * loaded in init. Otherwise setData replaces the adapter contents at once. Clicking an item
 * selects it, closes the popup and reports the position and item. setSelected then highlights the
 * tab if a selection exists and shows the selected text as the title.
 */
package com.nj.baijiayun.module_public.widget.tab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nj.baijiayun.basic.utils.ScreenUtils;
import com.nj.baijiayun.module_common.widget.tabs.PopupTab;
import com.nj.baijiayun.module_common.widget.tabs.SingleListView;
import com.nj.baijiayun.module_common.widget.tabs.TabItem;
import com.nj.baijiayun.module_public.R;

import java.util.List;

public class SingleListTabView extends PopupTab implements ListDataHolder<List<TabItem>> {

    private SingleListView listView;
    private OnItemSelectedListener listener;
    private List<TabItem> data;

    public SingleListTabView(ViewGroup parent) {
        super(parent);
    }

    private void refreshData() {
        if (null != listView) {
            // Clearing before addAll makes each setData replace the list rather than append to it.
            listView.getAdapter().clear();
            listView.getAdapter().addAll(data);
        }
    }

    @Override
    public View createContentView(Context context) {
        listView = new SingleListView(context);
        listView.setBackgroundResource(R.drawable.public_bg_selector_top_line_bottom_radius);
        // Padding in dp is 12 left and right, 15 on top and 30 at the bottom.
        listView.setPadding(ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(30));
        listView.getAdapter().setOnItemClickListener((adapter, position, view, item) -> {
            // The selection is updated before closing, so setSelected reads the new selection
            // and title.
            listView.selectPosition(position);
            getCloseListener().close();
            if (null != listener) {
                // The item is read back from the adapter at the clicked position after the popup
                // has closed.
                listener.onItemSelected(position, (TabItem) listView.getAdapter().getItem(position));
            }
        });
        return listView;
    }

    @Override
    public void setSelected(boolean isShow) {
        super.setSelected(isShow);
        // Like setSelected in FilterTabView, this needs createContentView to have run, since
        // listView is read without a null check.
        if (listView.hasSelection()) {
            setSelectedColor();
        }
        // The title always follows the list's selected text, even when there is no highlight.
        setTitle(listView.getSelectText());
    }

    @Override
    public void init() {
        refreshData();
    }

    public void reset() {
        if (null != listView) {
            // Only the selection is cleared. The title and highlight change the next time
            // setSelected runs.
            listView.clearSelection();
        }
    }

    public void setData(List<TabItem> data) {
        // Stored so that init can load it if the list view does not exist yet.
        this.data = data;
        refreshData();
    }


    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, TabItem data);
    }
}
