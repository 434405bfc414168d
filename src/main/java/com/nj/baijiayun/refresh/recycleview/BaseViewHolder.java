package com.nj.baijiayun.refresh.recycleview;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holder of one item type in a BaseMultipleTypeRvAdapter: built from its parent with its own
 * layout (bindLayout), as wide as that layout, and filled with its item by bindData.
 */
public abstract class BaseViewHolder<T> extends RecyclerViewHolder {

    private T clickModel;

    public BaseViewHolder(ViewGroup parent) {
        // bindLayout runs inside this constructor, before the subclass's own fields are
        // initialized, so it must not rely on them.
        super(new FrameLayout(parent.getContext()));
        // Inflating into the FrameLayout keeps the layout's own root params, which the next lines
        // read from child 0.
        LayoutInflater.from(parent.getContext()).inflate(bindLayout(), (ViewGroup) itemView, true);
        // As wide as its layout says, so that a horizontal list shows several items side by side.
        int width = ((ViewGroup) itemView).getChildAt(0).getLayoutParams().width;
        // Whatever the layout says, the row's height always wraps its content.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public abstract int bindLayout();

    public abstract void bindData(T item, int position, BaseRecyclerAdapter adapter);

    /**
     * The item this holder shows now.
     */
    public T getClickModel() {
        return clickModel;
    }

    /**
     * Package-private, so only classes in this package set it.
     */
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
