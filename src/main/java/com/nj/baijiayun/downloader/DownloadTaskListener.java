/*
 * Download callbacks for the downloader. Starts and pauses are logged. Errors with code 403 or
 * 5101 to 5103 show a toast asking the user to download again, and code 1001 hands the task to the
 * config's task handler. Other events and codes do nothing.
 */
package com.nj.baijiayun.downloader;

import android.widget.Toast;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadTask;
import com.nj.baijiayun.logger.log.AppLogger;

class DownloadTaskListener implements DownloadListener{
    final DownloadConfig manager;
    DownloadTaskListener(DownloadConfig manager) {
        this.manager= manager;
    }
    @Override
    public void onStarted(DownloadTask downloadTask) {
        AppLogger.log("onStarted"+downloadTask.getProgress());
    }

    @Override
    public void onProgress(DownloadTask downloadTask) {
    }

    @Override
    public void onError(DownloadTask downloadTask, HttpException e) {
        // && binds tighter than ||, so this reads as 403, or 5101 through 5103 inclusive.
        if (e.getCode() == 403 ||e.getCode()>=5101 &&e.getCode()<=5103) {
            Toast.makeText(DownloadConfig.contextProvider.getContext(),"该视频下载出错，请重新下载",Toast.LENGTH_SHORT).show();
        }else if (e.getCode() == 1001){
            manager.taskHandler.handle(downloadTask);
        }
    }

    @Override
    public void onPaused(DownloadTask downloadTask) {
        AppLogger.log("download task on pause"+downloadTask.getVideoFileName());
    }

    @Override
    public void onFinish(DownloadTask downloadTask) {

    }

    @Override
    public void onDeleted(DownloadTask downloadTask) {

    }
}
