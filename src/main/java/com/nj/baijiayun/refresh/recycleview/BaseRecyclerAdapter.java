/*
 * Holds the item list an adapter shows and turns RecyclerView's callbacks into one bindViewAndData
 * call per row. onCreateViewHolder builds the row through onCreateDefaultViewHolder and, when
 * isRowClickable allows, attaches a click listener that reports the row's item; both bind
 * callbacks, with or without payloads, end in the abstract three-argument bindViewAndData.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items: rows are made from attachLayoutRes (or
 * onCreateDefaultViewHolder) and filled by bindViewAndData; a click on a row reaches the
 * OnItemClickListener with the row's item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private final Context context;
    /**
     * getAllItems returns this list itself, not a copy, so edits made through it are not followed
     * by notifyDataSetChanged unless the caller calls it.
     */
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;
    private final SparseArray<Object> tags = new SparseArray<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getAllItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addAll(List<? extends T> data) {
        addAll(data, false);
    }

    /**
     * Appends the data, replacing the items first when clear is true.
     */
    public void addAll(List<? extends T> data, boolean clear) {
        if (clear) items.clear();
        // Null data adds nothing, but with clear true the list is still emptied and the view
        // refreshed.
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Keeps a value for the list's holders under key, like a view's tags. */
    public void setTag(int key, Object tag) {
        tags.put(key, tag);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    protected int attachLayoutRes() {
        // 0 names no layout, so a subclass that keeps the default onCreateDefaultViewHolder must
        // override this with a real layout id.
        return 0;
    }

    public RecyclerViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(attachLayoutRes(), parent, false));
    }

    /**
     * Whether the adapter handles clicks on the holder's whole row.
     */
    protected boolean isRowClickable(RecyclerViewHolder holder) {
        return true;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = onCreateDefaultViewHolder(parent, viewType);
        if (isRowClickable(holder)) {
            holder.itemView.setOnClickListener(v -> {
                // Read at click time rather than at creation, because a holder is reused for other
                // rows; header rows of a HeadFootAdapter are already subtracted.
                int position = holder.getAdapterPositionExcludeHeadViewCount();
                // Drops the click when no listener is set or the position is outside the items,
                // such as -1 for a row being removed or a list that has shrunk.
                if (onItemClickListener != null && position >= 0 && position < items.size()) {
                    onItemClickListener.onItemClick(holder, position, v, items.get(position));
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindViewAndData(holder, getItem(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        bindViewAndData(holder, getItem(position), position, payloads);
    }

    public void bindViewAndData(RecyclerViewHolder holder, T item, int position, List<Object> payloads) {
        // Payloads are ignored by default, so a partial update still rebinds the whole row.
        bindViewAndData(holder, item, position);
    }

    protected abstract void bindViewAndData(RecyclerViewHolder holder, T item, int position);
}
