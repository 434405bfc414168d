/*
 * Handles taps on downloaded-course rows: maps the adapter position through getWrapper to the
 * course and passes its id, its first downloaded item and the unadjusted adapter position to the
 * operation listener.
 */
package com.nj.baijiayun.module_download.adapter;

import android.view.View;

import com.nj.baijiayun.downloader.realmbean.DownloadCourse;

class VideoFolderClickListener extends VideoDownloadAdapter.ItemClickListener {
  final VideoDownloadAdapter adapter;

  VideoFolderClickListener(VideoDownloadAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onItemClick(int position, View view) {
    if (adapter.operationListener != null) {
      DownloadCourse course = adapter.getWrapper(position).getItem();
      adapter.operationListener.onItemOperate(course.getId(),
          adapter.getDownloadItem(position), position);
    }
  }
}
