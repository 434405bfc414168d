/*
 * Presents the headers, then the inner adapter's rows, then the footers as one list. Positions are
 * shifted by the header count, and header and footer rows get reserved view types and holders that
 * wrap their own views. The inner adapter's change events are replayed at shifted positions, so
 * animations still target the right rows.
 */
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

    /** A header row's view type: the base plus its index among the headers; a footer row's: the base plus its view's index in footerTypeViews. */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    // Inner view types must stay outside the range from TYPE_HEADER up to TYPE_FOOTER plus the
    // number of footer types, or onCreateViewHolder treats them as header or footer rows.
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1000;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    /** Every footer view that has had a view type, so each view keeps its own type. */
    private final List<View> footerTypeViews = new ArrayList<>();

    public HeadFootAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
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
                // Example: with 2 headers, 3 rows inserted at inner position 4 are reported at
                // position 6.
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full refresh rather than as a shifted move.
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

    public List<View> getFooterViews() {
        return footerViews;
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        // footerTypeViews keeps the view, so if it is added again it reuses its earlier type.
        if (footerViews.remove(view)) notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) return TYPE_HEADER + position;
        // Example: 2 headers, 5 inner rows and 2 footers; position 8 gives inner 6, which is past
        // the 5 rows, so it is footer index 1.
        int inner = position - headerViews.size();
        if (inner < innerAdapter.getItemCount()) return innerAdapter.getItemViewType(inner);
        View footer = footerViews.get(inner - innerAdapter.getItemCount());
        int type = footerTypeViews.indexOf(footer);
        // A footer seen for the first time gets the next free index, so types stay stable while
        // footers are added or removed.
        if (type < 0) {
            footerTypeViews.add(footer);
            type = footerTypeViews.size() - 1;
        }
        return TYPE_FOOTER + type;
    }

    /** A header or footer row is its view itself (the list's no-more footer finds its row by the view). */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_FOOTER + footerTypeViews.size()) {
            View view = viewType < TYPE_FOOTER ? headerViews.get(viewType - TYPE_HEADER) : footerTypeViews.get(viewType - TYPE_FOOTER);
            // A view can have only one parent, so a view still held by an earlier row's parent is
            // detached before it is wrapped again.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int inner = position - headerViews.size();
        // Header and footer rows have nothing to bind. Only inner rows are passed on, with the
        // header offset removed.
        if (position < headerViews.size() || inner >= innerAdapter.getItemCount()) return;
        innerAdapter.onBindViewHolder(holder, inner);
    }
}
