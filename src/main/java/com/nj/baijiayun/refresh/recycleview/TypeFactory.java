package com.nj.baijiayun.refresh.recycleview;

import android.view.ViewGroup;

/**
 * Item types of a BaseMultipleTypeRvAdapter: the view type of an item and the holder of a type.
 */
public interface TypeFactory {

    /**
     * The type returned for an item is what createViewHolder is later given.
     */
    int getItemViewType(Object data);

    BaseViewHolder createViewHolder(ViewGroup parent, int viewType);
}
