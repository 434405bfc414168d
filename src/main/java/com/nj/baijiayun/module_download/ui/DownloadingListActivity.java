package com.nj.baijiayun.module_download.ui;

import android.os.Bundle;

import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.adapter.CommonDownloadAdapter;
import com.nj.baijiayun.module_download.adapter.DownloadingListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads still in progress, waiting or paused.
 */
public class DownloadingListActivity extends DownloadListActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setPageTitle(R.string.download_my_downloading);
    }

    @Override
    protected CommonDownloadAdapter<?> createAdapter() {
        return new DownloadingListAdapter(this);
    }

    @Override
    protected void showItems(List<DownloadItem> items) {
        List<DownloadItem> downloading = new ArrayList<>();
        for (DownloadItem item : items) {
            // Every item except those with status 1 is listed.
            if (item.getDownloadStatus() != 1) {
                downloading.add(item);
            }
        }
        ((DownloadingListAdapter) adapter).addDownloading(downloading, true);
    }

    @Override
    protected void openItem(DownloadItem item) {
    }
}
