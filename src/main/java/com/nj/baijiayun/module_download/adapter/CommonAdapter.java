/*
 * A generic RecyclerView adapter that holds a list of items and binds them to view holders,
 * leaving holder creation and binding to subclasses. Subclasses supply onCreateDefaultViewHolder
 * and bindItem. onBindViewHolder looks up the item at the position and hands it to bindItem.
 * onCreateViewHolder stores each holder as the tag of its item view and attaches one shared
 * clickHandler. That tag is how PositionClickListener finds the adapter position of a clicked row.
 */
package com.nj.baijiayun.module_download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {
    protected ItemClickListener<T> itemClickListener;
    protected List<T> items = new ArrayList<>();
    protected LayoutInflater inflater;
    protected final Context context;
    protected PositionClickListener clickHandler;

    public CommonAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        clickHandler = new CommonAdapterClickListener(this);
    }

    protected abstract V onCreateDefaultViewHolder(ViewGroup view, int viewType);

    protected abstract void bindItem(V holder, T item, int position);

    /**
     * With isReload the old rows are replaced by list. Without it, list is appended. A null or
     * empty list without isReload changes nothing and sends no notification.
     */
    public void addAll(List<T> list, boolean isReload) {
        if (isReload) {
            // The list is cleared before the empty check, so a reload with a null or empty list
            // empties the list and notifies the view here.
            items.clear();
            if (list == null || list.size() == 0) {
                notifyDataSetChanged();
            }
        }
        if (list != null && list.size() > 0) {
            // The old size is the start of the inserted range: with 3 rows and 2 new items, rows 3
            // and 4 are reported as inserted.
            int len = items.size();
            items.addAll(list);
            if (!isReload) {
                notifyItemRangeInserted(len, list.size());
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Nullable
    public final T getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live backing list, so any change a caller makes must be followed by a notify
     * call.
     */
    public final List<T> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        T item = items.get(position);
        bindItem(holder, item, position);
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        V viewHolder = onCreateDefaultViewHolder(parent, viewType);
        if (viewHolder != null) {
            // PositionClickListener casts this tag back to a ViewHolder, so the tag must stay the
            // holder.
            viewHolder.itemView.setTag(viewHolder);
            viewHolder.itemView.setOnClickListener(clickHandler);
        }
        return viewHolder;
    }


    public void setOnItemClickListener(ItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public interface ItemClickListener<T> {
        void onItemClick(int position, View view, T value);
    }

    protected abstract static class PositionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) v.getTag();
            if (viewHolder != null) {
                // A negative position means the row is no longer bound to an adapter position, so
                // the click is ignored.
                int position = viewHolder.getAdapterPosition();
                if (position >= 0) {
                    onPositionClick(position, v);
                }
            }
        }

        public abstract void onPositionClick(int position, View v);
    }

}
