package sdk.core.download;

import com.baijiayun.download.DownloadModel;

/**
 * How a task tells DownloadManager to store or drop its model.
 */
public interface InternalDownloadListener {
    /**
     * DownloadTaskImpl always passes the first model of its chain, whichever file changed.
     */
    void onModelUpdate(DownloadModel model);

    void onModelDelete(DownloadModel model);
}
