package com.nj.baijiayun.module_download.ui;

import android.os.Bundle;

import com.baijiayun.videoplayer.ui.activity.VideoPlayerActivity;
import com.nj.baijiayun.downloader.DownloadConfig;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.adapter.CommonDownloadAdapter;
import com.nj.baijiayun.module_download.adapter.DownloadedListAdapter;
import com.nj.baijiayun.module_public.helper.CourseNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The finished downloads of one course (intent extra "folder_id"); a tap plays a video offline or
 * opens a document.
 */
public class DownloadedListActivity extends DownloadListActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setPageTitle(R.string.download_my_downloaded);
    }

    @Override
    protected CommonDownloadAdapter<?> createAdapter() {
        return new DownloadedListAdapter(this);
    }

    @Override
    protected void showItems(List<DownloadItem> items) {
        // Keeps only the items whose course id equals folder_id. Items without a course are
        // skipped.
        String folderId = getIntent().getStringExtra("folder_id");
        List<DownloadItem> folder = new ArrayList<>();
        for (DownloadItem item : items) {
            if (item.getCourse() != null && item.getCourse().getId().equals(folderId)) {
                folder.add(item);
            }
        }
        ((DownloadedListAdapter) adapter).addDownloaded(folder, true);
    }

    @Override
    protected void openItem(DownloadItem item) {
        // Library downloads open as files. Every other type is played offline as a video.
        if (item.getDownloadType() == DownloadConfig.DownloadType.TYPE_LIBRARY.value()) {
            CourseNavigator.openLibraryFile(item.getFilePath(), item.getFileName());
        } else {
            startActivity(VideoPlayerActivity.local(this, DownloadConfig.fromDownloadItem(item).getVideoDownloadInfo()));
        }
    }
}
