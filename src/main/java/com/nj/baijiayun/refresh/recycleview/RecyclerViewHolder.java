/*
 * Wraps one row view, keeping each view found by id in a SparseArray so later calls skip
 * findViewById. The setters all go through getView and return the holder, so calls can be chained;
 * getAdapterPositionExcludeHeadViewCount turns the RecyclerView position into an index into the
 * adapter's own items.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.refresh.recycleview.adapter.HeadFootAdapter;

/**
 * Row holder of BaseRecyclerAdapter: finds (and keeps) the row's views by id and sets them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // A missing id yields null, which does not count as cached, so it is searched again next
        // time and the setters then fail on it.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked: asking for the wrong view type fails with ClassCastException where the caller
        // uses the result.
        return (V) view;
    }

    public RecyclerViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public RecyclerViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setVisible(int id, boolean visible) {
        // GONE frees the view's room, unlike setVisibleInVisible.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Shows the view, or makes it invisible while keeping its room.
     */
    public RecyclerViewHolder setVisibleInVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public RecyclerViewHolder setOnTouchListener(int id, View.OnTouchListener listener) {
        getView(id).setOnTouchListener(listener);
        return this;
    }

    /**
     * 0 removes the background.
     */
    public RecyclerViewHolder setBackgroundRes(int id, int backgroundRes) {
        getView(id).setBackgroundResource(backgroundRes);
        return this;
    }

    public RecyclerViewHolder setImageResource(int id, int imageRes) {
        ((ImageView) getView(id)).setImageResource(imageRes);
        return this;
    }

    /**
     * The row's position among the content rows, when a HeadFootAdapter puts header rows before
     * them.
     */
    public int getAdapterPositionExcludeHeadViewCount() {
        // -1 when the holder has no adapter position, for example while its row is being removed.
        int position = getAdapterPosition();
        if (itemView.getParent() instanceof RecyclerView
                && ((RecyclerView) itemView.getParent()).getAdapter() instanceof HeadFootAdapter) {
            // With 2 header rows, adapter position 5 becomes item index 3; a header row itself
            // gives a negative index, which the adapter's click check rejects.
            position -= ((HeadFootAdapter) ((RecyclerView) itemView.getParent()).getAdapter()).getHeaderCount();
        }
        return position;
    }
}
