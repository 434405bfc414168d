/*
 * Checks the download module's screens against a store written as default.realm JSON before each
 * test: one course, a finished video, a video 40% downloaded and one document file.
 * MyDownloadFragment is hosted in a bare FragmentActivity with a "type" argument of 1 for videos
 * or 2 for documents, and the list activities are started with their extras. Lists are measured
 * and laid out by hand so their rows can be read by child index. Deletions are checked against the
 * store itself through stored(), not only against the adapters.
 */
package com.nj.baijiayun.module_download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.manager.AppActivityManager;
import com.nj.baijiayun.downloader.DownloadConfig;
import com.nj.baijiayun.downloader.DownloadHelper;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.module_download.ui.DownloadedListActivity;
import com.nj.baijiayun.module_download.ui.DownloadingListActivity;
import com.nj.baijiayun.module_download.ui.MyDownloadFragment;
import com.nj.baijiayun.module_public.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MyDownloadTest {

    /**
     * v1 is finished (status 1, 2048 of 2048 bytes), v2 is in progress (status 2, progress 40, 400
     * of 1000 bytes at 2048 bytes per second), and f1 is a type-4 file with a name and path; all
     * three point at course c7.
     */
    private static final String STORE = "{\"schemaVersion\":2,\"tables\":{"
            + "\"DownloadCourse\":{\"fields\":[\"id\",\"title\"],\"rows\":[{\"id\":\"c7\",\"title\":\"Algebra\"}]},"
            + "\"DownloadItem\":{\"fields\":[\"key\",\"name\",\"downloadType\",\"downloadStatus\",\"progress\",\"totalSize\","
            + "\"downloadedSize\",\"speed\",\"downloadTime\",\"course\",\"fileName\",\"filePath\"],\"rows\":["
            + "{\"key\":\"v1\",\"name\":\"Lesson 1\",\"downloadType\":1,\"downloadStatus\":1,\"totalSize\":2048,\"downloadedSize\":2048,"
            + "\"downloadTime\":1700000000000,\"course\":\"c7\"},"
            + "{\"key\":\"v2\",\"name\":\"Lesson 2\",\"downloadType\":1,\"downloadStatus\":2,\"progress\":40,\"totalSize\":1000,"
            + "\"downloadedSize\":400,\"speed\":2048,\"course\":\"c7\"},"
            + "{\"key\":\"f1\",\"name\":\"Notes\",\"downloadType\":4,\"downloadStatus\":1,\"course\":\"c7\",\"fileName\":\"notes.pdf\",\"filePath\":\"/tmp/notes.pdf\"}]}}}";

    private Context context;

    @Before
    public void store() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The placeholder path is rewritten to the app's files dir, so the document resolves under
        // that dir's "downloads" folder.
        Files.write(new File(context.getFilesDir(), "default.realm").toPath(),
                STORE.replace("/tmp/notes.pdf", context.getFilesDir() + "/downloads/notes.pdf").getBytes(StandardCharsets.UTF_8));
        // init runs after the file is written, since it loads the store from that file.
        DownloadConfig.init(context);
        // Screens of earlier tests stay on the app's activity stack; this test's app starts with none.
        for (Activity stale; (stale = AppActivityManager.getInstance().currentActivity()) != null; ) {
            // Each pass removes the current activity until none is left.
            AppActivityManager.getInstance().removeActivity(stale);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out as a screen would, so that its rows show the adapter's data. */
    private static RecyclerView laidOut(RecyclerView list) {
        // A 1080x1920 exact size leaves room for every row, so child indexes match adapter
        // positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private long stored(String key) {
        // Counts stored items with this key: 1 while present, 0 once deleted.
        return DownloadHelper.getRealm().where(DownloadItem.class).equalTo("key", key).findAll().size();
    }

    /** Job 8: the downloading header and one row per course, taps, edit mode with select-all and delete. */
    @Test
    public void myDownloadsGroupTheStoreByCourse() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyDownloadFragment fragment = new MyDownloadFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", 1);
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        laidOut(list);
        // One header row for the downloads in progress plus one row for course c7.
        assertEquals(2, list.getAdapter().getItemCount());
        // Only v2 is still downloading, so the header reports one task.
        assertEquals("1个任务正在下载", text(list.getChildAt(0), R.id.tv_download_count));
        assertEquals("Algebra", text(list.getChildAt(1), R.id.tv_course_name));

        list.getChildAt(0).performClick();
        Intent downloading = shadowOf(host).getNextStartedActivity();
        assertEquals(DownloadingListActivity.class.getName(), downloading.getComponent().getClassName());
        list.getChildAt(1).performClick();
        Intent downloaded = shadowOf(host).getNextStartedActivity();
        assertEquals(DownloadedListActivity.class.getName(), downloaded.getComponent().getClassName());
        // The course row passes its course id as folder_id.
        assertEquals("c7", downloaded.getStringExtra("folder_id"));

        fragment.setEditMode(true);
        View delete = fragment.getView().findViewById(R.id.tv_delete);
        // Delete with nothing selected leaves v1 stored.
        delete.performClick();
        assertEquals(1, stored("v1"));
        fragment.getView().findViewById(R.id.tv_select_all).performClick();
        delete.performClick();
        idle();
        assertEquals(0, stored("v1"));
        // v2 survives select-all because it is still downloading and so has no place among the
        // course rows.
        assertEquals(1, stored("v2"));
    }

    /** Job 8, documents (type 2): the course row of a library file opens the file itself. */
    @Test
    public void myDocumentsOpenTheFile() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyDownloadFragment fragment = new MyDownloadFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", 2);
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        RecyclerView list = laidOut(fragment.getView().findViewById(R.id.recycler_view));
        // With type 2 only the document file is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // The file is opened through the application context, so the intent is read from the
        // application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The file path under the files dir maps to a FileProvider content uri with a "downloads"
        // segment, and the file name is passed as the title.
        assertEquals("content://com.nj.baijiayun.fileprovider/downloads/notes.pdf", opened.getDataString());
        assertEquals("notes.pdf", opened.getStringExtra(Intent.EXTRA_TITLE));
    }

    /** Job 9: the downloading and downloaded lists, selection mode, select all and delete. */
    @Test
    public void downloadListsSelectAndDelete() {
        Intent intent = new Intent(context, DownloadingListActivity.class).putExtra("type", 1);
        DownloadingListActivity downloading = Robolectric.buildActivity(DownloadingListActivity.class, intent).setup().get();
        idle();
        RecyclerView list = downloading.findViewById(R.id.recycler_view);
        laidOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Lesson 2", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("400B/1000B", text(list.getChildAt(0), R.id.tv_download_size));
        // 2048 bytes per second is shown as 2048 / 1024 = 2.0KB/s, and 400 of 1000 bytes as
        // "400B/1000B".
        assertEquals("2.0KB/s", text(list.getChildAt(0), R.id.tv_download_status));

        intent = new Intent(context, DownloadedListActivity.class).putExtra("type", 1).putExtra("folder_id", "c7");
        DownloadedListActivity downloaded = Robolectric.buildActivity(DownloadedListActivity.class, intent).setup().get();
        idle();
        list = downloaded.findViewById(R.id.recycler_view);
        laidOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Lesson 1", text(row, R.id.tv_name));
        // Only a prefix is compared, so the day's last digit and the clock time, which depend on
        // the time zone, don't affect the result.
        assertTrue(text(row, R.id.tv_download_time).startsWith("2023-11-1"));

        // A long click turns on selection mode; the list is laid out again so the rebound rows
        // show their checkboxes.
        row.performLongClick();
        assertEquals(View.VISIBLE, laidOut(list).getChildAt(0).findViewById(R.id.cb_delete).getVisibility());
        downloaded.findViewById(R.id.tv_select_all).performClick();
        downloaded.findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        // Deleting from the finished list removes the item from the store, not just from the
        // adapter.
        assertEquals(0, stored("v1"));
    }
}
