package com.nj.baijiayun.refresh.recycleview;

import android.view.View;

/**
 * Click on a list row: its holder, adapter position, the clicked view and the row's item.
 */
public interface OnItemClickListener<T> {
    /**
     * The holder gives the listener the row's other views.
     */
    void onItemClick(RecyclerViewHolder holder, int position, View view, T item);
}
