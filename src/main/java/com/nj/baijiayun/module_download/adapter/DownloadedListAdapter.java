/*
 * Shows finished downloads with a type icon, a name and the download time, plus a checkbox in
 * selection mode. addDownloaded keeps only items whose status is 1 and wraps each one. It copies
 * the checked flag from rows already shown that have the same key, then passes the result to
 * addAll. Long clicks are sent to itemLongClickListener, and checkbox changes go through the
 * shared checkedChangeListener.
 */
package com.nj.baijiayun.module_download.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.bean.CheckableWrapper;
import com.nj.baijiayun.module_download.util.DownloadTypes;

import java.util.ArrayList;
import java.util.List;

public class DownloadedListAdapter extends CommonDownloadAdapter<DownloadedListAdapter.DownloadedViewHolder> {

    public DownloadedListAdapter(Context context) {
        super(context);

    }

    @Override
    protected DownloadedViewHolder onCreateDefaultViewHolder(ViewGroup view, int viewType) {
        // Inflating with a null parent means the root's layout_* attributes in the item layout are
        // not applied.
        DownloadedViewHolder holder = new DownloadedViewHolder(inflater.inflate(R.layout.download_recycler_item_video_item, null), checkedChangeListener);
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            // The long press is consumed (true) even with no listener or no valid position, so it
            // never also counts as a click.
            if (position >= 0 && itemLongClickListener != null) {
                return itemLongClickListener.onItemLongClick(position, v, getItem(position));
            }
            return true;
        });
        return holder;
    }

    @Override
    protected void bindItem(DownloadedViewHolder holder, CheckableWrapper<DownloadItem> item, int position) {
        // The checkbox state is set only in selection mode. Outside it the box is hidden and its
        // old state is left as is.
        if (selectionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(item.isChecked());
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        DownloadItem downloadItem = item.getItem();
        holder.nameView.setText(downloadItem.getName());

        holder.typeIcon.setImageResource(DownloadTypes.getTypeIcon(item.getItem().getFileType()));
        // The time is shown to the minute on a 24-hour clock.
        holder.timeView.setText(DateFormat.format("yyyy-MM-dd HH:mm", downloadItem.getDownloadTime()));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadedViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base payload version rebinds the whole row through onBindViewHolder(holder,
        // position).
        super.onBindViewHolder(holder, position, payloads);
    }

    public void addDownloaded(List<DownloadItem> items, boolean isReload) {
        List<CheckableWrapper<DownloadItem>> videoItems = new ArrayList<>();
        // items must not be null, since the for-each loop would throw.
        for (DownloadItem item :
                items) {
            // status 1: download finished
            if (item.getDownloadStatus() == 1) {
                videoItems.add(wrap(item));
            }
        }
        // keep the checked state of items already shown
        for (int i = 0; i < getItems().size(); i++) {
            for (int j = 0; j < videoItems.size(); j++) {
                if (getItems().get(i).getItem().getKey().equals(videoItems.get(j).getItem().getKey())) {
                    videoItems.get(j).setChecked(getItems().get(i).isChecked());
                }
            }
        }
        // On reload, addAll clears the old wrappers only after their flags have been copied above.
        // Without reload, the filtered items are appended after the existing rows.
        addAll(videoItems, isReload);
    }

    @Override
    @NonNull
    protected <T> CheckableWrapper<T> wrap(T item) {
        // Each wrapper starts unchecked. addDownloaded may then copy a previous flag onto it.
        CheckableWrapper<T> checkableWrapper = new CheckableWrapper<>();
        checkableWrapper.setChecked(false);
        checkableWrapper.setItem(item);
        return checkableWrapper;
    }


    /**
     * View holder for a downloaded item
     */
    public static class DownloadedViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        ImageView typeIcon;
        TextView nameView;
        TextView timeView;

        public DownloadedViewHolder(View item, CompoundButton.OnCheckedChangeListener listener) {
            super(item);
            checkBox = item.findViewById(R.id.cb_delete);
            typeIcon = item.findViewById(R.id.iv_type);
            nameView = item.findViewById(R.id.tv_name);
            timeView = item.findViewById(R.id.tv_download_time);
            // The holder is stored as the checkbox tag so checkedChangeListener can recover the
            // adapter position.
            checkBox.setTag(this);
            checkBox.setOnCheckedChangeListener(listener);
        }
    }
}
