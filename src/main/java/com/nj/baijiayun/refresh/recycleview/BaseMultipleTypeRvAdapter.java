/*
 * Routes each item through a TypeFactory: getItemViewType asks the factory for the item's view
 * type, onCreateDefaultViewHolder asks it for the matching holder, and binding hands the item to
 * that holder.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Adapter of a list mixing item types: its TypeFactory gives each item's view type and holder,
 * and the holder binds the item.
 */
public abstract class BaseMultipleTypeRvAdapter extends BaseRecyclerAdapter<Object> {

    private final TypeFactory typeFactory;

    public BaseMultipleTypeRvAdapter(Context context) {
        super(context);
        // Called from this constructor, so a subclass's createTypeFactory runs before that
        // subclass's own fields are assigned and must not read them.
        typeFactory = createTypeFactory();
    }

    public abstract TypeFactory createTypeFactory();

    @Override
    public int getItemViewType(int position) {
        return typeFactory.getItemViewType(getItem(position));
    }

    @Override
    public RecyclerViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return typeFactory.createViewHolder(parent, viewType);
    }

    @Override
    protected boolean isRowClickable(RecyclerViewHolder holder) {
        // The cast requires every holder the factory builds to be a BaseViewHolder; holders that
        // handle their own root click get no adapter row listener.
        return !((BaseViewHolder<?>) holder).isNeedClickRootItemViewInHolder();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void bindViewAndData(RecyclerViewHolder holder, Object item, int position) {
        BaseViewHolder<Object> viewHolder = (BaseViewHolder<Object>) holder;
        // Set before bindData so getClickModel already returns this row's item while the holder
        // binds.
        viewHolder.setClickModel(item);
        viewHolder.bindData(item, position, this);
    }
}
