/*
 * Runs DownloadManager through its own folder after PlaybackTestSupport.server() in setUp. It
 * covers a video task that downloads, survives a restart and is deleted, and a playback task that
 * fetches its video and then a second file. It also covers a refused token and connectivity
 * broadcasts reaching the network listener.
 */
package com.baijiayun.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.playback.PlaybackTestSupport;
import com.baijiayun.playback.context.LPError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private Application app;
    private File folder;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PlaybackTestSupport.server();
        // Without this the singleton would carry tasks from an earlier test into this one.
        DownloadManager.instance = null;
        folder = new File(app.getFilesDir(), "downloads");
    }

    /**
     * Stands for an app restart: a fresh manager on the same folder that knows only what
     * loadDownloadInfo reads back from storage.
     */
    private DownloadManager restart() {
        DownloadManager.instance = null;
        DownloadManager manager = DownloadManager.getInstance(app);
        manager.setTargetFolder(folder.getPath());
        manager.loadDownloadInfo();
        return manager;
    }

    /**
     * Records every callback except progress, whose count depends on timing; the tests compare the
     * whole list.
     */
    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onStarted(DownloadTask task) {
            events.add("started");
        }

        @Override
        public void onFinish(DownloadTask task) {
            events.add("finish");
        }

        @Override
        public void onError(DownloadTask task, HttpException e) {
            events.add("error " + e.getCode());
        }

        @Override
        public void onProgress(DownloadTask task) {
        }

        @Override
        public void onPaused(DownloadTask task) {
            events.add("paused");
        }

        @Override
        public void onDeleted(DownloadTask task) {
            events.add("deleted");
        }
    };

    @Test
    public void videoDownloadsToItsFileIsKeptAcrossARestartAndIsDeleted() throws Exception {
        DownloadManager manager = restart();
        DownloadTask task = manager.newVideoDownloadTask("Lesson 1", 1001, "token-1001", "course 7").blockingFirst();
        task.setDownloadListener(listener);
        // Pausing before start sets Pause and posts "paused" first, which fixes the expected order
        // below.
        task.pause();
        assertEquals(TaskStatus.Pause, task.getTaskStatus());

        task.start();
        PlaybackTestSupport.idleUntil(() -> events.contains("finish"));
        assertEquals(List.of("paused", "started", "finish"), events);
        // The title's space becomes an underscore and the video id follows: "Lesson 1" and 1001
        // give "Lesson_1_1001.mp4".
        File file = new File(folder, "Lesson_1_1001.mp4");
        assertArrayEquals(getClass().getResourceAsStream("/stub/video/lesson.mp4").readAllBytes(), Files.readAllBytes(file.toPath()));
        // 100 because the downloaded bytes equal the total once the body has been read.
        assertEquals(100, task.getProgress());

        DownloadTask restored = restart().getTaskByVideoId(1001);
        // The restored task keeps Finish and the extra info given when it was created.
        assertEquals(TaskStatus.Finish, restored.getTaskStatus());
        assertEquals("course 7", restored.getVideoDownloadInfo().extraInfo);

        DownloadManager.getInstance(app).deleteTask(restored);
        assertFalse(file.exists());
        // After deleteTask the record is gone from storage too, so a fresh manager has no task for
        // the id.
        assertNull(restart().getTaskByVideoId(1001));
    }

    @Test
    public void playbackDownloadsItsVideoAndThenItsSignalPackage() throws Exception {
        // Creation is asynchronous, so the test waits for either a task or an error, passing the
        // errors for the failure message.
        TestObserver<DownloadTask> created = restart().newPlaybackDownloadTask("Class 1", PlaybackTestSupport.CLASS_ID, 0,
                PlaybackTestSupport.TOKEN, "").test();
        PlaybackTestSupport.idleUntil(() -> created.valueCount() == 1 || !created.errors().isEmpty(), created.errors());
        DownloadTask task = created.values().get(0);
        task.setDownloadListener(listener);
        task.start();
        PlaybackTestSupport.idleUntil(() -> events.contains("finish"), events);

        DownloadModel video = task.getVideoDownloadInfo();
        // The second model of the chain finished, and each file on disk is exactly as long as its
        // model's recorded total.
        assertEquals(TaskStatus.Finish, video.nextModel.status);
        assertEquals(video.totalLength, new File(folder, video.targetName).length());
        assertEquals(video.nextModel.totalLength, new File(folder, video.nextModel.targetName).length());
        // The manager returns the same task object when asked by class id and 0.
        assertEquals(task, DownloadManager.getInstance(app).getTaskByRoom(PlaybackTestSupport.CLASS_ID, 0));
    }

    @Test
    public void refusedTokenFailsTheNewTask() {
        TestObserver<DownloadTask> observer = restart().newVideoDownloadTask("Lesson 1", 1001, "expired", "").test();
        observer.awaitTerminalEvent(5, TimeUnit.SECONDS);
        // A refused token fails the creation with an LPError of code 5102 instead of producing a
        // task.
        observer.assertError(e -> e instanceof LPError && ((LPError) e).getCode() == 5102);
    }

    @Test
    public void networkChangesReachTheListener() {
        DownloadManager manager = restart();
        List<String> changes = new ArrayList<>();
        manager.registerNetReceiver(new OnNetChangeListener() {
            @Override
            public void onWifi() {
                changes.add("wifi");
            }

            @Override
            public void onMobile() {
                changes.add("mobile");
            }

            @Override
            public void onDisConnect() {
                changes.add("none");
            }

            @Override
            public void onNoAvailable() {
                changes.add("other");
            }
        });
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each broadcast is followed by idling the main looper so the receiver runs before the
        // next state is set; a null active network is reported through onDisConnect.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("wifi", "none"), changes);
        manager.unregisterNetReceiver();
    }
}
