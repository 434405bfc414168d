/*
 * Downloads a chain of files, the head model and then each nextModel, on a worker from the
 * executor. Each file resumes from its length on disk with an HTTP Range request. start marks the
 * first unfinished model Downloading and submits download. download walks the chain, calling fetch
 * for the URLs of the current model until one succeeds, and stores the chain through the internal
 * listener after each status change. pause, cancel and deleteFiles interrupt the worker through
 * its Future. Listener callbacks are posted to the main looper.
 */
package sdk.core.download;

import android.os.Handler;
import android.os.Looper;

import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Downloads a model and then each nextModel into targetFolder/targetName on the executor, going
 * on from the bytes already on disk (HTTP Range). Each file is fetched from its url and, when that
 * fails, from its other CDN lines in turn. Status changes are stored through the internal
 * listener; the download listener hears of them on the main thread.
 */
public class DownloadTaskImpl implements DownloadTask {

    /**
     * One request manager is shared by every task in the process.
     */
    private static final BJNetRequestManager requestManager = new BJNetRequestManager(new BJNetworkClient.Builder().build());

    public DownloadModel downloadModel;
    private ExecutorService executorService;
    private InternalDownloadListener internalListener;
    private DownloadListener downloadListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Future of the submitted download, or null when none runs; it is set and cleared under this
     * object's lock.
     */
    private Future<?> running;
    /**
     * Shared by all files of the chain, so onProgress is posted at most about once every 200 ms.
     */
    private long lastProgressTime;

    public DownloadTaskImpl(DownloadModel downloadModel) {
        this.downloadModel = downloadModel;
    }

    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public void setInternalListener(InternalDownloadListener internalListener) {
        this.internalListener = internalListener;
    }

    @Override
    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    /** The first file of the chain not yet finished, or null when all are. */
    private DownloadModel currentModel() {
        // Models finish in chain order, so the first unfinished one is the one to fetch next; with
        // the first file finished and the second waiting, the second is returned.
        for (DownloadModel model = downloadModel; model != null; model = model.nextModel) {
            if (model.status != TaskStatus.Finish) {
                return model;
            }
        }
        return null;
    }

    @Override
    public synchronized void start() {
        DownloadModel model = currentModel();
        // Nothing runs when the whole chain is finished, and a second start while downloading
        // submits no second worker.
        if (model == null || model.status == TaskStatus.Downloading) {
            return;
        }
        model.status = TaskStatus.Downloading;
        store();
        notifyListener(listener -> listener.onStarted(this));
        running = executorService.submit(this::download);
    }

    @Override
    public void pause() {
        // onPaused is posted even when no download was running, as for a task paused before it
        // ever started.
        stop(TaskStatus.Pause);
        notifyListener(listener -> listener.onPaused(this));
    }

    @Override
    public void cancel() {
        stop(TaskStatus.Cancel);
    }

    /**
     * cancel(true) interrupts the worker; download then returns without writing a status, so the
     * Pause or Cancel set here stays. Only the current model changes, and finished files keep
     * Finish.
     */
    private synchronized void stop(TaskStatus status) {
        DownloadModel model = currentModel();
        if (running != null) {
            running.cancel(true);
            running = null;
        }
        if (model != null) {
            model.status = status;
            store();
        }
    }

    @Override
    public void deleteFiles() {
        stop(TaskStatus.Cancel);
        for (DownloadModel model = downloadModel; model != null; model = model.nextModel) {
            new File(model.targetFolder, model.targetName).delete();
            // Downloaded lengths go to 0 so getDownloadedLength reports nothing; totalLength is
            // left as it was.
            model.downloadLength = 0;
        }
        if (internalListener != null) {
            internalListener.onModelDelete(downloadModel);
        }
        notifyListener(listener -> listener.onDeleted(this));
    }

    private void download() {
        DownloadModel model;
        while ((model = currentModel()) != null) {
            model.status = TaskStatus.Downloading;
            HttpException error = null;
            // With no CDN lines only model.url is tried; otherwise each availableCDN entry is
            // tried in order and model.url is not. The error kept is the one from the last URL
            // tried.
            for (String url : model.availableCDN.isEmpty() ? Collections.singletonList(model.url) : model.availableCDN) {
                error = fetch(model, url);
                if (error == null || Thread.currentThread().isInterrupted()) {
                    break;
                }
            }
            // An interrupt comes from stop, which has already set and stored the status, so
            // nothing more is written here.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            if (error != null) {
                final HttpException failure = error;
                synchronized (this) {
                    model.status = TaskStatus.Error;
                    running = null;
                    store();
                }
                notifyListener(listener -> listener.onError(this, failure));
                return;
            }
            // A finished file is stored at once, and currentModel then skips it, so a later
            // failure or stop does not fetch it again.
            model.status = TaskStatus.Finish;
            store();
        }
        synchronized (this) {
            running = null;
        }
        notifyListener(listener -> listener.onFinish(this));
    }

    /** Appends the rest of url to the model's file; null when the whole file is there. */
    private HttpException fetch(DownloadModel model, String url) {
        // The bytes already in the file are the resume point: with 1000 bytes on disk the header
        // is "Range: bytes=1000-".
        File file = new File(model.targetFolder, model.targetName);
        file.getParentFile().mkdirs();
        model.downloadLength = file.length();
        java.util.Map<String, String> headers = Collections.singletonMap("Range", "bytes=" + model.downloadLength + "-");
        try {
            BJResponse response = requestManager.newDownloadCall(url, file, headers).executeSync(this);
            // 416 means the range starts at or past the end of the resource; it is taken as a
            // complete file and checked first so it is not turned into an error below.
            if (response.code() == 416) {
                // The file on disk is already whole.
                model.totalLength = model.downloadLength;
                return null;
            }
            if (!response.isSuccessful()) {
                return new HttpException(response.code(), response.message(), response.getResponse());
            }
            // 206 means only the rest is sent. Any other success sends the whole file, so the
            // count restarts at 0 and setLength truncates the old bytes. With 1000 bytes on disk,
            // a 206 of 500 bytes gives totalLength 1500. A 200 of 1500 bytes gives downloadLength
            // 0 and totalLength 1500.
            boolean append = response.code() == 206;
            long length = response.getResponse().body().contentLength();
            if (!append) {
                model.downloadLength = 0;
            }
            // contentLength is -1 when unknown; totalLength then keeps its old value until the
            // body ends.
            if (length >= 0) {
                model.totalLength = model.downloadLength + length;
            }
            try (InputStream in = response.getResponse().body().byteStream();
                 RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(model.downloadLength);
                out.seek(model.downloadLength);
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // An interrupt returns null rather than an error, so the model is not marked
                    // Error; download sees the flag and stops.
                    if (Thread.currentThread().isInterrupted()) {
                        return null;
                    }
                    out.write(buffer, 0, n);
                    model.downloadLength += n;
                    long now = System.currentTimeMillis();
                    if (now - lastProgressTime > 200) {
                        lastProgressTime = now;
                        notifyListener(listener -> listener.onProgress(this));
                    }
                }
            }
            // totalLength is set to the bytes written, so getProgress reaches 100 even when the
            // length was unknown.
            model.totalLength = model.downloadLength;
            return null;
        } catch (IOException | RuntimeException e) {
            // Network and file failures become an HttpException so download can move on to the
            // next URL.
            return new HttpException(e);
        }
    }

    private void store() {
        if (internalListener != null) {
            internalListener.onModelUpdate(downloadModel);
        }
    }

    private interface Notification {
        void send(DownloadListener listener);
    }

    private void notifyListener(Notification notification) {
        mainHandler.post(() -> {
            // The listener is read when the post runs, so a callback posted before
            // setDownloadListener reaches the listener set later, and is dropped while it is null.
            if (downloadListener != null) {
                notification.send(downloadListener);
            }
        });
    }

    @Override
    public DownloadModel getVideoDownloadInfo() {
        return downloadModel;
    }

    @Override
    public TaskStatus getTaskStatus() {
        DownloadModel model = currentModel();
        // Finish only when every model is finished; otherwise the status of the first unfinished
        // model.
        return model == null ? TaskStatus.Finish : model.status;
    }

    @Override
    public int getProgress() {
        long total = getTotalLength();
        // Percent over the whole chain, computed in long before the cast: 750 of 1500 bytes gives
        // 50. With no total known yet the result is 0.
        return total <= 0 ? 0 : (int) (getDownloadedLength() * 100 / total);
    }

    @Override
    public long getDownloadedLength() {
        long length = 0;
        for (DownloadModel model = downloadModel; model != null; model = model.nextModel) {
            length += model.downloadLength;
        }
        return length;
    }

    @Override
    public long getTotalLength() {
        long length = 0;
        for (DownloadModel model = downloadModel; model != null; model = model.nextModel) {
            // A model whose length is not yet known adds whatever totalLength it holds, so the sum
            // may grow as later files start.
            length += model.totalLength;
        }
        return length;
    }

    @Override
    public String getVideoFileName() {
        return downloadModel.targetName;
    }
}
