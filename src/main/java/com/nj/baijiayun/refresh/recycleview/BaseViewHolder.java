package com.nj.baijiayun.refresh.recycleview;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holder of one item type in a BaseMultipleTypeRvAdapter: built from its parent with its own
 * layout (bindLayout) and filled with its item by bindData.
 */
public abstract class BaseViewHolder<T> extends RecyclerViewHolder {

    private T clickModel;

    public BaseViewHolder(ViewGroup parent) {
        super(new FrameLayout(parent.getContext()));
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(parent.getContext()).inflate(bindLayout(), (ViewGroup) itemView, true);
    }

    public abstract int bindLayout();

    public abstract void bindData(T item, int position, BaseRecyclerAdapter adapter);

    /**
     * The item this holder shows now.
     */
    public T getClickModel() {
        return clickModel;
    }

    void setClickModel(T model) {
        clickModel = model;
    }

    /**
     * True when the holder handles clicks on its whole row itself.
     */
    public boolean isNeedClickRootItemViewInHolder() {
        return false;
    }
}
