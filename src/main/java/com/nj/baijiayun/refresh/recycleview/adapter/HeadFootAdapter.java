package com.nj.baijiayun.refresh.recycleview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter with header rows before and footer rows after its own rows.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeadFootAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A header or footer row's view type: the base plus its index among the headers or footers. */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    // Headers take types from MIN_VALUE upward, and footers from MIN_VALUE + 1000. Up to 1000
    // headers stay distinct, and the inner adapter's types must lie outside these ranges.
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1000;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    public HeadFootAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // Inner changes are passed on shifted by the header count. For example, with 2 headers an
        // inner insert at 0 is reported at 2.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full change, not as a shifted move.
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    // This is the live list: changes made through it send no notification.
    public List<View> getFooterViews() {
        return footerViews;
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        // Notifies only when the view was in the list.
        if (footerViews.remove(view)) notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 5 inner rows and 1 footer, position 7 maps to inner 5, which is footer 0
        // (TYPE_FOOTER).
        if (position < headerViews.size()) return TYPE_HEADER + position;
        int inner = position - headerViews.size();
        if (inner < innerAdapter.getItemCount()) return innerAdapter.getItemViewType(inner);
        return TYPE_FOOTER + inner - innerAdapter.getItemCount();
    }

    /** A header or footer row is its view itself (the list's no-more footer finds its row by the view). */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types inside the header or footer range in use are built here; every other type
        // goes to the inner adapter.
        if (viewType >= TYPE_HEADER && viewType < TYPE_FOOTER + footerViews.size()) {
            View view = viewType < TYPE_FOOTER ? headerViews.get(viewType - TYPE_HEADER) : footerViews.get(viewType - TYPE_FOOTER);
            // A view can have only one parent, so it leaves any earlier row before it is given to
            // a new holder.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int inner = position - headerViews.size();
        // Header and footer rows have nothing to bind.
        if (position < headerViews.size() || inner >= innerAdapter.getItemCount()) return;
        innerAdapter.onBindViewHolder(holder, inner);
    }
}
