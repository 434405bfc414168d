/*
 * Handles clicks on the in-progress header row of VideoDownloadAdapter: a tap calls onFolderClick
 * on the listener given at construction, and does nothing when that listener is null.
 */
package com.nj.baijiayun.module_download.adapter;

import android.view.View;

class DownloadingFolderClickListener implements View.OnClickListener {
  final VideoDownloadAdapter.DownloadingFolderViewHolder holder;
  final VideoDownloadAdapter adapter;
  final VideoDownloadAdapter.FolderClickListener folderListener;

  DownloadingFolderClickListener(VideoDownloadAdapter.DownloadingFolderViewHolder holder,
                                 VideoDownloadAdapter adapter,
                                 VideoDownloadAdapter.FolderClickListener listener) {
    this.holder = holder;
    this.adapter = adapter;
    folderListener = listener;
  }

  @Override
  public void onClick(View v) {
    if (folderListener != null) {
      folderListener.onFolderClick();
    }
  }
}
