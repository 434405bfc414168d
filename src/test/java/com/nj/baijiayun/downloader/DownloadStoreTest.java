/*
 * Tests the download store that DownloadHelper and DownloadConfig open over default.realm in the
 * files directory, seeded from the VERSION_1 JSON text. Each test writes that file before init, so
 * init reads the seeded rows. The first test checks that init upgrades the stored items and that
 * later writes reach the file; the second checks the item stream filtered by download type and
 * that a task's network error starts the task again.
 */
package com.nj.baijiayun.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.FragmentActivity;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadTask;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class DownloadStoreTest {

    /** A store written by the app's schema version 1: items have no extraInfo or updateAt yet. */
    private static final String VERSION_1 = "{\"schemaVersion\":1,\"tables\":{"
            + "\"DownloadCourse\":{\"fields\":[\"id\",\"title\"],\"rows\":[{\"id\":\"c7\",\"title\":\"Algebra\"}]},"
            + "\"DownloadItem\":{\"fields\":[\"key\",\"name\",\"downloadType\",\"downloadStatus\",\"course\"],\"rows\":["
            + "{\"key\":\"v1\",\"name\":\"Lesson 1\",\"downloadType\":1,\"downloadStatus\":1,\"course\":\"c7\"},"
            + "{\"key\":\"v2\",\"name\":\"Lesson 2\",\"downloadType\":1,\"downloadStatus\":2,\"course\":\"c7\"},"
            + "{\"key\":\"f1\",\"name\":\"Notes\",\"downloadType\":4,\"downloadStatus\":1}]}}}";

    @Test
    public void initMigratesTheStoredItemsAndKeepsChanges() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "default.realm");
        // Written before init so the store opens this snapshot; any earlier file is overwritten.
        Files.write(file.toPath(), VERSION_1.getBytes(StandardCharsets.UTF_8));

        DownloadHelper.init(context);
        Realm realm = DownloadHelper.getRealm();
        // Types 1, 2 and 3 match v1 and v2 (type 1) but not f1 (type 4), hence two items.
        List<DownloadItem> videos = realm.where(DownloadItem.class).in("downloadType", new Integer[]{1, 2, 3}).findAll();
        assertEquals(2, videos.size());
        assertEquals("Algebra", videos.get(0).getCourse().getTitle());
        // Both items name course c7, and both must return the very same course object.
        assertSame(videos.get(0).getCourse(), videos.get(1).getCourse());
        String stored = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // After init the file holds schema version 2 and the two new fields.
        assertTrue(stored.contains("\"schemaVersion\":2") && stored.contains("\"extraInfo\"") && stored.contains("\"updateAt\""));

        // A delete inside a transaction reaches the file at once; it is read back without closing
        // the store.
        realm.executeTransaction(r -> r.where(DownloadItem.class).equalTo("key", "v2").findFirst().deleteFromRealm());
        stored = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(stored.contains("\"v1\"") && !stored.contains("\"v2\""));
        // The type-4 file item is untouched by the migration and the delete.
        assertEquals(1, realm.where(DownloadItem.class).equalTo("downloadType", 4).findAll().size());
    }

    @Test
    public void downloadConfigStreamsTheItemsOfItsTypesAndRestartsLostTasks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Files.write(new File(context.getFilesDir(), "default.realm").toPath(), VERSION_1.getBytes(StandardCharsets.UTF_8));
        DownloadConfig.init(context);
        FragmentActivity owner = Robolectric.setupActivity(FragmentActivity.class);
        List<List<String>> emitted = new ArrayList<>();
        // The stream is tied to the owner activity and emits the item list again whenever the
        // matching items change.
        DownloadConfig.getDownloadItems(owner, DownloadConfig.DownloadType.TYPE_VIDEO, DownloadConfig.DownloadType.TYPE_PLAY_BACK)
                .subscribe(items -> {
                    List<String> names = new ArrayList<>();
                    for (DownloadItem item : items) names.add(item.getName());
                    emitted.add(names);
                });
        DownloadItem first = DownloadHelper.getRealm().where(DownloadItem.class).equalTo("key", "v1").findFirst();
        DownloadConfig.deleteItems(Collections.singletonList(first));
        // First the initial list, then the list after v1 is deleted; f1 has type 4 and appears in
        // neither.
        assertEquals(Arrays.asList(Arrays.asList("Lesson 1", "Lesson 2"), Arrays.asList("Lesson 2")), emitted);

        int[] starts = {0};
        // A dynamic proxy stands in for DownloadTask and counts start calls; methods returning int
        // get 0, because null cannot be unboxed to an int.
        DownloadTask task = (DownloadTask) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{DownloadTask.class}, (proxy, method, args) -> {
                    if (method.getName().equals("start")) starts[0]++;
                    return method.getReturnType() == int.class ? 0 : null;
                });
        // An HttpException reaching onError must lead to exactly one start of the task.
        new DownloadTaskListener(DownloadConfig.instance).onError(task, new HttpException(1001, "network lost", null));
        assertEquals(1, starts[0]);
    }
}
