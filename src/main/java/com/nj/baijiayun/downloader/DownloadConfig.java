package com.nj.baijiayun.downloader;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.nj.baijiayun.downloader.realmbean.DownloadCourse;
import com.tencent.mmkv.MMKV;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import java.io.File;
import java.util.List;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The app's downloads: the store of download items (see DownloadHelper) and the video download
 * tasks, whose start, pause and errors DownloadTaskListener handles.
 */
public class DownloadConfig {

    /** What a download item is; its value is kept in the item's downloadType. */
    public enum DownloadType {
        /**
         * These numbers are stored in items. Changing one leaves the existing items out of the
         * queries for their type.
         */
        TYPE_VIDEO(1), TYPE_PLAY_BACK(2), TYPE_VIDEO_AUDIO(3), TYPE_LIBRARY(4);

        private final int value;

        DownloadType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    interface ContextProvider {
        Context getContext();
    }

    interface TaskHandler {
        void handle(DownloadTask task);
    }

    /**
     * Set by init; keep and fromDownloadItem use it, so init must run first.
     */
    static DownloadConfig instance;
    static ContextProvider contextProvider;

    /** A task stopped by a lost connection (1001) is started again. */
    final TaskHandler taskHandler = DownloadTask::start;

    private final DownloadManager downloadManager;

    private DownloadConfig(Context context) {
        downloadManager = DownloadManager.getInstance(context);
        // Downloads go to the app's files; the tasks saved before (kept in MMKV) are loaded back.
        MMKV.initialize(context);
        downloadManager.setTargetFolder(new File(context.getFilesDir(), "downloads").getPath());
        downloadManager.loadDownloadInfo();
        DownloadTaskListener listener = new DownloadTaskListener(this);
        // Only the tasks loaded just above exist yet to get the listener.
        for (DownloadTask task : downloadManager.getAllTasks()) {
            task.setDownloadListener(listener);
        }
    }

    /**
     * Sets up the download store and the download tasks; memory pressure pauses the tasks.
     */
    public static DownloadConfig init(Context context) {
        // The application context, so the singletons built here hold no activity.
        Context app = context.getApplicationContext();
        DownloadHelper.init(app);
        contextProvider = () -> app;
        // Each call builds a new config and registers another MemoryTrimmer, so call it once.
        instance = new DownloadConfig(app);
        app.registerComponentCallbacks(new MemoryTrimmer());
        return instance;
    }

    /** Pauses every download task. */
    void release() {
        for (DownloadTask task : downloadManager.getAllTasks()) {
            task.pause();
        }
    }

    /**
     * The stored items of the given types, then again after every change of the store, until the
     * owner is destroyed.
     */
    public static Flowable<RealmResults<DownloadItem>> getDownloadItems(LifecycleOwner owner, DownloadType... types) {
        // Realm's in() takes a boxed array.
        Integer[] values = new Integer[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = types[i].value();
        }
        // This Realm is closed by doFinally when the stream completes, fails or is cancelled.
        // Realm instances belong to their thread, so subscribe on this one.
        Realm realm = DownloadHelper.getRealm();
        Flowable<Object> destroyed = Flowable.create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(event);
            };
            owner.getLifecycle().addObserver(observer);
            emitter.setCancellable(() -> owner.getLifecycle().removeObserver(observer));
        }, io.reactivex.BackpressureStrategy.LATEST);
        return realm.where(DownloadItem.class).in("downloadType", values).findAll().asFlowable()
                .takeUntil(destroyed).doFinally(realm::close);
    }

    /** Deletes the items from the store and their files from the disk. */
    public static void deleteItems(List<DownloadItem> items) {
        // Items must be stored objects read on this thread. On an exception the transaction keeps
        // every item, but files deleted before it stay deleted.
        try (Realm realm = DownloadHelper.getRealm()) {
            realm.executeTransaction(r -> {
                for (DownloadItem item : items) {
                    // An item with no path or a missing file is still deleted.
                    if (item.getFilePath() != null) new File(item.getFilePath()).delete();
                    item.deleteFromRealm();
                }
            });
        }
    }

    /**
     * Keeps a started download in the store under its course (the stored one of that id, if any),
     * following the task as it goes on and finishes.
     */
    public static void keep(DownloadTask task, DownloadType type, String courseId) {
        // Replaces the task's listener. Progress and finish save the item; other events keep
        // DownloadTaskListener's handling.
        task.setDownloadListener(new DownloadTaskListener(instance) {
            @Override
            public void onProgress(DownloadTask t) {
                save(t, type, courseId);
            }

            @Override
            public void onFinish(DownloadTask t) {
                save(t, type, courseId);
            }
        });
        // Saved at once so the item shows before the first progress.
        save(task, type, courseId);
    }

    private static void save(DownloadTask task, DownloadType type, String courseId) {
        try (Realm realm = DownloadHelper.getRealm()) {
            realm.executeTransaction(r -> {
                // The stored course keeps its title; an unknown id gets a new course with no
                // title.
                DownloadCourse course = r.where(DownloadCourse.class).equalTo("id", courseId).findFirst();
                // The key is the task's extra info, so saving again updates that row instead of
                // adding one.
                r.copyToRealmOrUpdate(new DownloadItem(task, type.value(), course != null ? course : new DownloadCourse(courseId, null)));
            });
        }
    }

    /** The download task of a stored video item. */
    public static DownloadTask fromDownloadItem(DownloadItem item) {
        // Needs init first.
        return instance.downloadManager.getTaskByVideoId(item.getVideoId());
    }
}
