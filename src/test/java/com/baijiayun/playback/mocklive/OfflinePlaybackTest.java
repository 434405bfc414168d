/*
 * Robolectric tests of offline playback, where a room replays a video file and a signal package
 * from local storage. The enter helper binds a fresh player to the room, launches it, and collects
 * launch steps, success or an LPError until one of them ends the launch. The tests cover playing
 * from raw file paths inside PBRoomActivity, an SDK room built from DownloadModel objects that
 * evicts an older unpacked package, a class fetched by the download manager replaying its chat,
 * and a package that cannot be unpacked. Replay is driven by feeding positions or seeks straight
 * into the room's signal engine.
 */
package com.baijiayun.playback.mocklive;

import android.content.Context;
import android.content.SharedPreferences;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.PBRoomActivity;
import com.baijiayun.playback.PlaybackTestSupport;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.ppt.WhiteboardView;

import app.ppt.PPTViewType;
import app.ppt.board.draw.shape.OvalShape;
import app.ppt.board.draw.shape.RectShape;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OfflinePlaybackTest {
    /**
     * Every test works under the Robolectric application's private files directory, so no state is
     * shared with a real device.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private File downloads() {
        return new File(context.getFilesDir(), "downloads");
    }

    /**
     * The room is given a bound player before enterRoom, and the listener records each step as
     * "step/total". Waiting stops on the first success or the first LPError, so callers can assert
     * on the whole ordered list, for example 1/3, 2/3, 3/3, success.
     */
    private List<Object> enter(PBRoom room) throws Exception {
        IBJYVideoPlayer player = new VideoPlayerFactory.Builder().setContext(context).build();
        player.bindPlayerView(new BJYPlayerView(context));
        room.bindPlayer(player);
        List<Object> events = new ArrayList<>();
        room.enterRoom(new LPLaunchListener() {
            @Override
            public void onLaunchSuccess(PBRoom pbRoom) {
                events.add("success");
            }

            @Override
            public void onLaunchError(LPError error) {
                events.add(error);
            }

            @Override
            public void onLaunchSteps(int step, int total) {
                events.add(step + "/" + total);
            }
        });
        PlaybackTestSupport.idleUntil(() -> events.contains("success") || events.stream().anyMatch(e -> e instanceof LPError), events);
        return events;
    }

    /** The screen replays a downloaded package from its paths: pages and shapes from the unpacked files, following a seek. */
    @Test
    public void replaysFromRawPaths() throws Exception {
        // Starts the local test server, which the downloads below fetch from.
        PlaybackTestSupport.server();
        File video = PlaybackTestSupport.download("/vod/video/file/lesson.mp4", new File(downloads(), "lesson.mp4"));
        File signal = PlaybackTestSupport.download("/playback/package/2026121401", new File(downloads(), "2026121401.tar.gz"));
        ActivityController<PBRoomActivity> controller = Robolectric.buildActivity(PBRoomActivity.class,
                new android.content.Intent(context, PBRoomActivity.class).putExtra(PBRoomActivity.EXTRA_VIDEO_PATH, video.getPath())
                        .putExtra(PBRoomActivity.EXTRA_SIGNAL_PATH, signal.getPath())).setup();
        // The room is read straight from the activity's field, so the test checks the same
        // instance the screen uses.
        PBRoomImpl room = (PBRoomImpl) controller.get().room;
        // the pages reach the view on the main thread after the room's data
        PlaybackTestSupport.idleUntil(() -> room.roomData != null && controller.get().statusView.getText().length() == 0
                && controller.get().pptView.pptViewType != PPTViewType.NOT_INIT, controller.get().statusView.getText());
        assertTrue(room.isPlayBackOffline());
        assertTrue(room.tryLocalPPTFile().get("d1_1.png").startsWith(room.roomDir.getPath()));
        assertTrue(room.getChatVM().getExpressions().get("[smile]").startsWith("file://"));
        // offline the pages are the static whiteboard, with the page images of the package
        assertEquals(PPTViewType.STATIC, controller.get().pptView.pptViewType);
        // Positions are fed one second at a time, from 1 to 4, so every signal up to second 4 is
        // replayed in order; that is expected to reach page 1 with one rectangle.
        for (int second = 1; second <= 4; second++) {
            room.signalEngine.updatePosition(second);
        }
        WhiteboardView whiteboard = controller.get().pptView.staticPPT;
        PlaybackTestSupport.idleUntil(() -> whiteboard.mPageIndex == 1 && whiteboard.getDrawable() != null
                && whiteboard.shapeList.size() == 1, whiteboard.shapeList);
        assertTrue(whiteboard.shapeList.peek() instanceof RectShape);
        // After seeking to second 12 there is still exactly one shape, now an oval on page 2, so a
        // seek replaces what is drawn rather than adding to it.
        room.signalEngine.seekTo(12);
        PlaybackTestSupport.idleUntil(() -> whiteboard.mPageIndex == 2 && whiteboard.shapeList.size() == 1
                && whiteboard.shapeList.peek() instanceof OvalShape, whiteboard.shapeList);
        controller.destroy();
        // Destroying the activity removes the unpacked room directory.
        assertFalse(room.roomDir.exists());
    }

    /** A downloaded package unpacks into the offline folder; past 500 MB the least used folder goes. */
    @Test
    public void replaysADownloadAndDropsTheLeastUsedPackage() throws Exception {
        // A folder named 1_1 and a matching record in the offline preferences are made in advance.
        // The recorded signal size is large enough that unpacking a new package has to evict it.
        PlaybackTestSupport.server();
        File offline = new File(context.getFilesDir(), "baijiayun/playback/offline");
        File old = new File(offline, "1_1");
        old.mkdirs();
        context.getSharedPreferences("playback_offline_record", Context.MODE_PRIVATE).edit()
                .putString("playback_record", "[{\"key\":\"1_1\",\"signalSize\":600000000}]").apply();
        DownloadModel video = new DownloadModel();
        video.roomId = PlaybackTestSupport.CLASS_ID;
        video.targetFolder = PlaybackTestSupport.download("/vod/video/file/lesson.mp4", new File(downloads(), "lesson.mp4")).getParent();
        video.targetName = "lesson.mp4";
        video.definition = VideoDefinition.HD;
        DownloadModel signal = new DownloadModel();
        // The signal model's folder ends with a slash, and its name is the downloaded file's own
        // name.
        signal.targetFolder = downloads().getPath() + "/";
        signal.targetName = PlaybackTestSupport.download("/playback/package/2026121401", new File(downloads(), "2026121401.tar.gz")).getName();

        PBRoom room = BJYPlayerSDK.newPlayBackRoom(context, video, signal);
        // The exact list fixes both the order and the number of launch steps: three steps, then
        // success, and no error.
        assertEquals(List.of("1/3", "2/3", "3/3", "success"), enter(room));
        // The package unpacks into a folder of its own name inside the offline folder, with
        // another folder of that name inside it holding all.json.
        assertTrue(new File(offline, "2026121401/2026121401/all.json").exists());
        room.quitRoom();
        // The evicted package loses both its folder and its entry in the preferences record.
        assertFalse(old.exists());
        SharedPreferences prefs = context.getSharedPreferences("playback_offline_record", Context.MODE_PRIVATE);
        assertEquals(-1, prefs.getString("playback_record", "").indexOf("1_1"));
    }

    /** A class the download manager downloaded replays offline with its chat. */
    @Test
    public void downloadedClassReplaysItsChat() throws Exception {
        PlaybackTestSupport.server();
        DownloadManager manager = DownloadManager.getInstance(context);
        manager.setTargetFolder(downloads().getPath());
        // test() subscribes right away; the wait needs exactly one task, and any error is shown as
        // the failure detail.
        TestObserver<DownloadTask> created = manager.newPlaybackDownloadTask("Class 1", PlaybackTestSupport.CLASS_ID, 0, PlaybackTestSupport.TOKEN, "").test();
        PlaybackTestSupport.idleUntil(() -> created.valueCount() == 1, created.errors());
        DownloadTask task = created.values().get(0);
        task.start();
        // Only the status of the video info's nextModel is awaited; that same model is then passed
        // as the signal package.
        PlaybackTestSupport.idleUntil(() -> task.getVideoDownloadInfo().nextModel.status == TaskStatus.Finish);

        PBRoomImpl room = (PBRoomImpl) BJYPlayerSDK.newPlayBackRoom(context, task.getVideoDownloadInfo(), task.getVideoDownloadInfo().nextModel);
        assertTrue(enter(room).contains("success"));
        // Positions run from second 1 to 13, one at a time, so that both chat messages in the
        // signal data are replayed.
        for (int second = 1; second <= 13; second++) {
            room.signalEngine.updatePosition(second);
        }
        PlaybackTestSupport.idleUntil(() -> room.getChatVM().getMessageCount() == 2, room.getChatVM().getMessageCount());
        room.quitRoom();
    }

    /** A signal package that is not a tar.gz is reported as a launch error. */
    @Test
    public void reportsABrokenPackage() throws Exception {
        PlaybackTestSupport.server();
        File broken = new File(downloads(), "broken.tar.gz");
        broken.getParentFile().mkdirs();
        // The file is named like a tar.gz but holds plain JSON text, so unpacking has to fail.
        try (FileWriter out = new FileWriter(broken)) {
            out.write("[{\"message_type\":\"page_change\"");
        }
        List<Object> events = enter(new PBRoomImpl(context, new File(downloads(), "none.mp4").getPath(), broken.getPath()));
        // The error is taken from the last collected event, because the helper returns as soon as
        // an error arrives.
        LPError error = (LPError) events.get(events.size() - 1);
        assertEquals(1, error.getCode());
        assertEquals("数据文件解压失败，请检查文件完整性", error.getMessage());
    }
}
