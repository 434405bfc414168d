package com.nj.baijiayun.module_download.util;

import com.nj.baijiayun.downloader.DownloadConfig;
import com.nj.baijiayun.module_download.R;

/**
 * Maps numeric type codes used by the download screens to downloader type sets and icon drawables.
 * getDownloadTypes turns a category code into the DownloadConfig types it covers. getTypeIcon
 * picks the icon for an item's file type, and both adapters call it when binding a row.
 */
public class DownloadTypes {

    /**
     * 获取实际的下载类型
     * 1-视频  2-资料
     */
    public static DownloadConfig.DownloadType[] getDownloadTypes(int type) {
        // A new array is built on each call. Any code other than 1 or 2 returns null, which
        // callers must check for.
        switch (type) {
            case 1:
                return new DownloadConfig.DownloadType[]{
                        DownloadConfig.DownloadType.TYPE_PLAY_BACK,
                        DownloadConfig.DownloadType.TYPE_VIDEO,
                        DownloadConfig.DownloadType.TYPE_VIDEO_AUDIO
                };
            case 2:
                return new DownloadConfig.DownloadType[]{DownloadConfig.DownloadType.TYPE_LIBRARY};
            default:
                return null;
        }
    }

    public static int getTypeIcon(int fileType) {
        // File types 41 and 7 share the audio icon, 2 and 5 share the file icon, and 4 and 6 share
        // the video icon.
        switch (fileType) {
            case 41:
                return R.drawable.download_type_audio;
            case 2:
            case 5:
                return R.drawable.download_type_file;
            case 4:
            case 6:
                return R.drawable.download_type_video;
            case 7:
                return R.drawable.download_type_audio;
        }
        // Unmapped types return 0. Passed to setImageResource, this leaves the icon empty.
        return 0;
    }
}
