/*
 * Binds each TabItem into the common_item_text layout, putting its text into the tv view and
 * coloring it by the item's selected flag. The main color marks the selected row, and another
 * color is used for the rest.
 */
package com.nj.baijiayun.module_common.widget.tabs;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;

class TabItemAdapter extends BaseRecyclerAdapter<TabItem> {
     final SingleListView listView;

    TabItemAdapter(SingleListView listView, Context context) {
        super(context);
        this.listView = listView;
    }

    @Override
    protected void bindViewAndData(RecyclerViewHolder recyclerHolder, TabItem item, int position) {
        recyclerHolder.setText(R.id.tv, item.getText());
        // The color is worked out again on every bind, which is why SingleListView calls
        // notifyDataSetChanged after changing selection flags.
        recyclerHolder.setTextColor(R.id.tv, item.isSelected() ? ContextCompat.getColor(getContext(), R.color.common_main_color) : ContextCompat.getColor(getContext(), R.color.common_FF595959));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_item_text;
    }
}
