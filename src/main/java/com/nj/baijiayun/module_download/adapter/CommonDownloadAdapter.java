/*
 * Adds multi-select to CommonAdapter for lists of DownloadItem, each held in a CheckableWrapper
 * that carries a checked flag. In selection mode the subclasses show a checkbox per row.
 * checkedChangeListener writes the checkbox state back into the wrapper and reports to
 * selectionChangedListener whether every item is now checked. Callers then read the checked items
 * with getCheckedItems, or drop them with removeChecked. Changing the selection mode always clears
 * every check first.
 */
package com.nj.baijiayun.module_download.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.module_download.bean.CheckableWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CommonDownloadAdapter<V extends RecyclerView.ViewHolder> extends CommonAdapter<CheckableWrapper<DownloadItem>, V> {
    private SelectionChangedListener selectionChangedListener;
    protected OnItemLongClickListener<CheckableWrapper<DownloadItem>> itemLongClickListener;
    protected boolean selectionMode = false;
    /**
     * The subclasses set each checkbox's tag to its holder, so the adapter position comes from the
     * holder at the time of the click. Rebinding a row in selection mode calls setChecked on its
     * checkbox, which also runs this listener.
     */
    protected CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) buttonView.getTag();
        int position = viewHolder.getAdapterPosition();
        if (position >= 0) {
            CheckableWrapper<DownloadItem> item = getItem(position);
            item.setChecked(isChecked);
        }
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged(allChecked(isChecked));
        }
    };

    public CommonDownloadAdapter(Context context) {
        super(context);
    }

    /**
     * Unchecking any item means not all are checked, so the scan is skipped. Checking the last of
     * 3 unchecked items scans all 3 and returns true.
     */
    private boolean allChecked(boolean isChecked) {
        if (!isChecked) {
            return false;
        }
        for (CheckableWrapper<DownloadItem> item :
                getItems()) {
            if (!item.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks are cleared on every mode change. The full redraw makes bindItem show or hide every
     * checkbox.
     */
    public void setSelectionMode(boolean isSelectionMode) {
        selectionMode = isSelectionMode;
        uncheckAll();
        notifyDataSetChanged();
    }

    /**
     * 删除check item
     * return true 说明 此时items为空 去更新ui
     */
    public boolean removeChecked() {
        // Removing through the iterator lets rows be dropped while the list is being walked,
        // without a ConcurrentModificationException.
        Iterator<CheckableWrapper<DownloadItem>> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            CheckableWrapper<DownloadItem> item = iterator.next();
            if (item.isChecked()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
        return getItems().isEmpty();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<CheckableWrapper<DownloadItem>> listener) {
        itemLongClickListener = listener;
    }

    public void setSelectionChangedListener(SelectionChangedListener listener) {
        selectionChangedListener = listener;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Returns the unwrapped items in list order, or an empty list if none are checked.
     */
    public List<DownloadItem> getCheckedItems() {
        List<DownloadItem> list = new ArrayList<>();
        for (CheckableWrapper<DownloadItem> item :
                getItems()) {
            if (item.isChecked()) {
                list.add(item.getItem());
            }
        }
        return list;
    }

    protected void uncheckAll() {
        for (CheckableWrapper<DownloadItem> item :
                getItems()) {
            item.setChecked(false);
        }
    }

    @NonNull
    protected <T> CheckableWrapper<T> wrap(T item) {
        CheckableWrapper<T> checkableWrapper = new CheckableWrapper<>();
        checkableWrapper.setChecked(false);
        checkableWrapper.setItem(item);
        return checkableWrapper;
    }

    /**
     * notifyItemChanged rebinds the row. In selection mode the checkbox then takes the new state,
     * and the checked-change listener reports the selection.
     */
    public void toggleChecked(int position) {
        CheckableWrapper<DownloadItem> item = getItem(position);
        item.setChecked(!item.isChecked());
        notifyItemChanged(position);
    }


    public void setAllChecked(boolean isChecked) {
        for (CheckableWrapper<DownloadItem> wrapper : getItems()) {
            wrapper.setChecked(isChecked);
        }

        // The listener gets isChecked as is, without a scan. It hears true even when the list is
        // empty.
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged(isChecked);
        }
        notifyDataSetChanged();
    }

    public interface OnItemLongClickListener<I> {
        boolean onItemLongClick(int position, View view, I item);
    }

    public interface SelectionChangedListener {
        void onSelectionChanged(boolean allChecked);
    }
}
