/*
 * Shows downloads in progress with a type icon, a name, a status line, a progress bar and a
 * downloaded/total size, plus a checkbox in selection mode. addDownloading wraps every given item,
 * with no status filter, and passes the list to addAll, so each new wrapper starts unchecked.
 * bindItem fills the static fields and defers to bindProgress for the parts that change while
 * downloading. Long clicks and checkbox changes are handled as in the shared base adapter.
 */
package com.nj.baijiayun.module_download.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.downloader.util.FormatUtils;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.bean.CheckableWrapper;
import com.nj.baijiayun.module_download.util.DownloadTypes;

import java.util.ArrayList;
import java.util.List;

public class DownloadingListAdapter extends CommonDownloadAdapter<DownloadingListAdapter.DownloadingViewHolder> {
    public DownloadingListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * items must not be null. Unlike the finished-downloads list, checked flags are not carried
     * over from rows already shown.
     */
    public void addDownloading(List<DownloadItem> items, boolean isReload) {
        List<CheckableWrapper<DownloadItem>> list = new ArrayList<>();
        for (DownloadItem item : items) {
            list.add(wrap(item));
        }
        addAll(list, isReload);
    }

    @Override
    protected DownloadingViewHolder onCreateDefaultViewHolder(ViewGroup view, int viewType) {
        // A null parent means the root's layout_* attributes from the item layout are not applied.
        DownloadingViewHolder holder = new DownloadingViewHolder(inflater.inflate(R.layout.download_recycler_item_downloading_item, null), checkedChangeListener);
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            // The long press is always consumed, even when nothing handles it, so no click follows
            // it.
            if (position >= 0 && itemLongClickListener != null) {
                return itemLongClickListener.onItemLongClick(position, v, getItem(position));
            }
            return true;
        });
        return holder;
    }

    @Override
    protected void bindItem(DownloadingViewHolder holder, CheckableWrapper<DownloadItem> item, int position) {
        // Only selection mode writes the wrapper's checked state to the checkbox. Otherwise the
        // box is just hidden.
        if (selectionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(item.isChecked());
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        DownloadItem downloadItem = item.getItem();
        holder.nameView.setText(downloadItem.getName());
        holder.typeIcon.setImageResource(DownloadTypes.getTypeIcon(downloadItem.getFileType()));
        bindProgress(holder, downloadItem);
    }

    private void bindProgress(DownloadingViewHolder holder, DownloadItem item) {

        // status 2: downloading, 3: waiting, 4: paused
        switch (item.getDownloadStatus()) {
            case 2:
                // The speed is formatted as a size and placed in the speed format string.
                holder.statusView.setText(context.getString(R.string.download_speed_format, FormatUtils.formatSize(item.getSpeed())));
                break;
            case 3:
                holder.statusView.setText(R.string.download_waiting);
                break;
            case 4:
                holder.statusView.setText(R.string.download_pause);
                break;
            // Other statuses leave statusView with whatever text it already had.
            default:
                break;
        }
        // Progress and sizes are set for every status, so a paused item still shows how far it
        // got.
        holder.progressBar.setProgress(item.getProgress());
        holder.sizeView.setText(context.getString(R.string.down_size_format, FormatUtils.formatSize(item.getDownloadedSize()), FormatUtils.formatSize(item.getTotalSize())));

    }


    /**
     * View holder for a downloading item
     */
    public static class DownloadingViewHolder extends RecyclerView.ViewHolder {
        ImageView typeIcon;
        TextView nameView;
        TextView sizeView;
        TextView statusView;
        ProgressBar progressBar;
        CheckBox checkBox;

        public DownloadingViewHolder(View item, CompoundButton.OnCheckedChangeListener listener) {
            super(item);
            typeIcon = item.findViewById(R.id.iv_type);
            nameView = item.findViewById(R.id.tv_name);
            sizeView = item.findViewById(R.id.tv_download_size);
            statusView = item.findViewById(R.id.tv_download_status);
            progressBar = item.findViewById(R.id.pb_download);
            checkBox = item.findViewById(R.id.cb_delete);
            checkBox.setTag(this);
            checkBox.setOnCheckedChangeListener(listener);
        }
    }
}
