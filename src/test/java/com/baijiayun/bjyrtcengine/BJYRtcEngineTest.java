/*
 * Exercises BJYRtcEngineImpl, the singleton from BJYRtcEngine.getInstance, across its engine types
 * under Robolectric with native graphics. Each test picks a type through initEngine, registers a
 * RecordingObserver and waits on the event strings it records, such as "join 0" or "publish 0
 * 101". A second BJYRtcAdapter acts as the teacher with uid 100 in the same room. setUp clears the
 * singleton by reflection before fetching it, and tearDown disposes it.
 */
package com.baijiayun.bjyrtcengine;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.SurfaceView;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon.BJYEngineType;
import com.baijiayun.bjyrtcengine.iPlayer.SurfaceRenderView;
import com.baijiayun.bjyrtcsdk.Common.Configs;
import com.baijiayun.bjyrtcsdk.LivePlayer;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.RoomContextImpl;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.launch.LPRoomInfo;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.baijiayun.livecore.wrapper.listener.LPPlayerListener;
import com.baijiayun.livecore.wrapper.model.LPMediaServerInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BJYRtcEngineTest {
    private Application context;
    private BJYRtcEngineImpl engine;
    /**
     * JUnit makes a new instance for each test, so this observer starts empty in every test.
     */
    private final RecordingObserver student = new RecordingObserver();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Sets the private static mInstance to null before getInstance, so the engine is not
        // carried over from an earlier test.
        Field instance = BJYRtcEngine.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        engine = BJYRtcEngine.getInstance(context);
    }

    @After
    public void tearDown() {
        engine.dispose();
    }

    /**
     * Builds the map that initEngine reads, where engine_type selects the adapter. appId is stored
     * as a double.
     */
    static Map<String, Object> engineInfo(BJYEngineType type) {
        Map<String, Object> info = new HashMap<>();
        info.put("engine_type", type);
        info.put("appId", 1400000001.0);
        info.put("token", "user-sig");
        return info;
    }

    /**
     * Room parameters for joinRoom. Every join in this class uses the same room id, so the teacher
     * and the student meet, and the uid is also written into the webrtc_info token.
     */
    static Map<String, Object> room(String uid) {
        Map<String, Object> webrtcInfo = new HashMap<>();
        webrtcInfo.put("token", "sfu-token-" + uid);
        Map<String, Object> room = new HashMap<>();
        room.put("roomid", "20240601");
        room.put("uid", uid);
        room.put("video_codec", "H264");
        room.put("webrtc_info", webrtcInfo);
        room.put("bjy_signal_server", "wss://sfu.test");
        return room;
    }

    /**
     * Joins a separate BJYRtcAdapter of the BJY type as uid 100 and waits for its "join 0" before
     * returning, so callers can publish with it straight away.
     */
    private BJYRtcAdapter teacherInRoom(RecordingObserver teacherEvents) {
        BJYRtcAdapter teacher = new BJYRtcAdapter(context);
        teacher.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_BJY));
        teacher.setRtcEngineObserver(teacherEvents);
        teacher.joinRoom(room("100"));
        teacherEvents.await("join 0");
        return teacher;
    }

    @Test
    public void initEnginePicksTheAdapterOfItsTypeAndRefusesAnUnknownType() {
        // With a null type, initEngine returns false and getSdkVersion reports "null
        // EngineAdapter". After that, each type reports its own version string, with dispose
        // between the inits.
        assertFalse(engine.initEngine(engineInfo(null)));
        assertEquals("null EngineAdapter", engine.getSdkVersion());

        assertTrue(engine.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_BJY)));
        assertEquals(Configs.VERSION_NUMBER, engine.getSdkVersion());
        engine.dispose();
        assertTrue(engine.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_AGORA)));
        assertEquals("3.4.0", engine.getSdkVersion());
        engine.dispose();
        assertTrue(engine.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_TENCENT)));
        assertEquals("LiteAVSDK_TRTC_7_1_8771", engine.getSdkVersion());
    }

    @Test
    public void anObserverSetBeforeInitHearsTheRoom() {
        // The observer is registered before initEngine here, unlike in the other tests, and it
        // must still hear the join.
        engine.setRtcEngineObserver(student);
        engine.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_BJY));
        assertEquals(0, engine.joinRoom(room("101")));
        student.await("join 0");
    }

    @Test
    public void subscribesAPublishedStreamPlaysItAndSavesItsPicture() throws Exception {
        engine.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_BJY));
        engine.setRtcEngineObserver(student);
        assertEquals(0, engine.joinRoom(room("101")));
        student.await("join 0");
        RecordingObserver teacherEvents = new RecordingObserver();
        BJYRtcAdapter teacher = teacherInRoom(teacherEvents);
        // The teacher's publish must reach the student as "publish 0 100" before the student
        // subscribes.
        teacher.publish(true, true);
        student.await("publish 0 100");

        // Subscribing must report the subscription and then audio and video for 100. play on a
        // SurfaceView canvas must then bring the first frame and a 320x240 resolution.
        engine.subscribe("100", true, true, 0);
        student.await("subscribe 0 100");
        student.await("audio 100 0");
        student.await("video 100 0");
        BJYRtcEngine.BJYVideoCanvas canvas = engine.createVideoCanvas(true);
        assertTrue(canvas.getCanvas() instanceof SurfaceView);
        engine.play("100", canvas, 0);
        student.await("firstFrame 100 0");
        student.await("resolution 100 320x240");

        engine.saveScreenshot("100", 0);
        // The path is the third space-separated field of the event, e.g. "screenshot 100 <path>"
        // split gives the path at index 2. The picture must be 320 wide and red at its centre
        // (160,120), and at (4,4) its blue must exceed its red by more than 80.
        byte[] png = Files.readAllBytes(Paths.get(student.await("screenshot 100").split(" ")[2]));
        Bitmap shot = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(320, shot.getWidth());
        assertTrue(Color.red(shot.getPixel(160, 120)) > 200);
        assertTrue(Color.blue(shot.getPixel(4, 4)) > Color.red(shot.getPixel(4, 4)) + 80);

        // Level 1 on the publisher must raise the resolution the student sees to 640x480.
        teacher.changeVideoResolutionByLevel(1);
        student.await("resolution 100 640x480");
        engine.unsubscribe("100", 0);
        student.await("unsubscribe 0 100");
        // Subscribing to uid 999, which never joined, must report subscribeFailed with code 50006.
        engine.subscribe("999", true, true, 0);
        student.await("subscribeFailed 999 50006");
        teacher.dispose();
    }

    @Test
    public void publishesOwnStreamWithPreviewMuteAndUnpublish() {
        engine.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_BJY));
        engine.setRtcEngineObserver(student);
        engine.joinRoom(room("101"));
        student.await("join 0");
        RecordingObserver teacherEvents = new RecordingObserver();
        BJYRtcAdapter teacher = teacherInRoom(teacherEvents);

        // Without the CAMERA permission, preview reports error 11003. After the permission is
        // granted on the shadow application, the preview is started again and no error is awaited.
        engine.startPreview(engine.createVideoCanvas(true));
        student.await("error 11003");
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        engine.startPreview(engine.createVideoCanvas(true));

        // Both the student and the teacher must see the student's own publish.
        engine.publish(true, true);
        student.await("publish 0 101");
        teacherEvents.await("publish 0 101");
        assertTrue(engine.isPublished());
        // muteLocalMic returns 0 and leaves isAudioAttached false, and enableDualStreamMode also
        // returns 0.
        assertEquals(0, engine.muteLocalMic(true));
        assertFalse(engine.isAudioAttached());
        assertEquals(0, engine.enableDualStreamMode(true));
        engine.saveScreenshot("101", 0);
        student.await("screenshot 101");

        // The unpublish is seen by the teacher and by the student, and isPublished turns false.
        engine.unpublish();
        teacherEvents.await("unpublish 0 101");
        student.await("unpublish 0 101");
        assertFalse(engine.isPublished());
        teacher.dispose();
    }

    /** The BJY engine hands on its link's quality, as the Agora and TRTC engines do: a narrowed link turns very bad. */
    @Test
    public void aNarrowedLinkReportsItsQuality() {
        engine.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_BJY));
        engine.setRtcEngineObserver(student);
        engine.joinRoom(room("101"));
        student.await("join 0");
        engine.publish(true, true);
        // Quality events read "quality uid a b". Publishing first gives "1 0". After
        // setLinkCapacity sets 4000 for this user in this room, the first value becomes 5.
        student.await("quality 101 1 0");
        LivePlayer.setLinkCapacity("20240601", "101", 4000);
        student.await("quality 101 5 0");
    }

    @Test
    public void agoraJoinsPublishesAndSavesTheLocalPicture() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        engine.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_AGORA));
        engine.setRtcEngineObserver(student);
        assertEquals(0, engine.joinRoom(room("101")));
        student.await("join 0");
        engine.startPreview(engine.createVideoCanvas(true));
        engine.publish(true, true);
        student.await("publish 0 101");

        // On the AGORA type the local picture is requested with uid "0" rather than 101, and the
        // event carries "0".
        engine.saveScreenshot("0", 0);
        assertTrue(new File(student.await("screenshot 0").split(" ")[2]).length() > 0);
    }

    @Test
    public void agoraReportsTheLocalFirstFrameAfterJoining() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        engine.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_AGORA));
        engine.setRtcEngineObserver(student);
        engine.joinRoom(room("100"));
        student.await("join 0");
        engine.startPreview(engine.createVideoCanvas(true));
        // The looper runs for 500 ms of virtual time before the wait for the first local frame,
        // which comes under the joined uid 100.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        student.await("firstFrame 100 0");
    }

    @Test
    public void agoraPreviewsBeforeJoining() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        engine.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_AGORA));
        engine.setRtcEngineObserver(student);
        // Preview starts before joinRoom here. The join must still return 0, and the picture saved
        // after publishing must be non-empty.
        engine.startPreview(engine.createVideoCanvas(true));
        assertEquals(0, engine.joinRoom(room("101")));
        student.await("join 0");
        engine.publish(true, true);

        engine.saveScreenshot("0", 0);
        assertTrue(new File(student.await("screenshot 0").split(" ")[2]).length() > 0);
    }

    @Test
    public void tencentJoinsPublishesAndSavesAPicture() {
        engine.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_TENCENT));
        engine.setRtcEngineObserver(student);
        engine.joinRoom(room("101"));
        student.await("join 0");
        engine.publish(true, true);
        student.await("publish 0 101");

        // On the TENCENT type the screenshot uses the user's own uid 101.
        engine.saveScreenshot("101", 0);
        assertTrue(new File(student.await("screenshot 101").split(" ")[2]).length() > 0);
    }

    @Test
    public void pullsAStreamIntoAViewAndRefusesOneWithoutAddress() {
        engine.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_BJY));
        engine.setRtcEngineObserver(student);
        // An empty address is refused with error 10005. A stream address then gives video and
        // first-frame events for user id "-1".
        engine.playAV("-1", "", true, true, new SurfaceRenderView(context), 0);
        student.await("error 10005");

        engine.playAV("-1", "rtmp://pull.test/mgclient/20240601-webrtc-mixstreams", true, true, new SurfaceRenderView(context), 0);
        student.await("video -1 0");
        student.await("firstFrame -1 0");
        engine.playAVClose("-1", 0);
    }

    /**
     * The cloud's statistics (fed to the engine's TRTC listener as the cloud would): a sustained
     * low frame rate becomes a publish freeze locally and a lag for a subscribed remote user.
     */
    @Test
    public void tencentStatisticsTurnIntoPublishFreezeAndRemoteLag() throws Exception {
        engine.initEngine(engineInfo(BJYEngineType.BJY_ENGINE_TYPE_TENCENT));
        engine.setRtcEngineObserver(student);
        engine.joinRoom(room("101"));
        engine.publish(true, true);
        // Reads the adapter's private TRTCCloudListener by reflection, so the test can feed it
        // callbacks directly. onUserVideoAvailable announces user 100's video before the
        // subscribe.
        Field adapter = BJYRtcEngineImpl.class.getDeclaredField("mEngineAdapter");
        adapter.setAccessible(true);
        Field listenerField = TcAdapter.class.getDeclaredField("mTCCloudListener");
        listenerField.setAccessible(true);
        TRTCCloudListener cloud = (TRTCCloudListener) listenerField.get(adapter.get(engine));
        cloud.onUserVideoAvailable("100", true);
        engine.subscribe("100", true, true, 0);

        TRTCStatistics statistics = new TRTCStatistics();
        TRTCStatistics.TRTCLocalStatistics local = new TRTCStatistics.TRTCLocalStatistics();
        local.frameRate = 2;
        TRTCStatistics.TRTCRemoteStatistics remote = new TRTCStatistics.TRTCRemoteStatistics();
        remote.userId = "100";
        remote.frameRate = 2;
        statistics.localArray = new ArrayList<>(Collections.singletonList(local));
        statistics.remoteArray = new ArrayList<>(Collections.singletonList(remote));
        // Local and remote frame rates are both 2. Nineteen reports are not enough, since after
        // idling the looper no freeze is recorded yet. The twentieth brings the freeze for the
        // TENCENT type and the lag for user 100.
        for (int i = 0; i < 19; i++) {
            cloud.onStatistics(statistics);
        }
        ShadowLooper.idleMainLooper();
        assertFalse(student.events.toString().contains("freeze"));
        cloud.onStatistics(statistics);
        student.await("freeze BJY_ENGINE_TYPE_TENCENT true");
        student.await("lag 100");
    }

    /**
     * The live room, once logged in (room, user and partner settings as the room server gives them),
     * starts the engine of its media server's rtc type; with the BJY engine a teacher's stream then
     * plays in a seat's view.
     */
    @Test
    public void theLiveRoomStartsTheEngineOfItsRtcTypeAndPlaysATeachersStream() throws Exception {
        // RoomContextImpl's constructor is not public, so it is called by reflection.
        // partnerConfig is set the same way, with codec h264.
        Constructor<RoomContextImpl> create = RoomContextImpl.class.getDeclaredConstructor(Context.class, LPConstants.LPDeployType.class);
        create.setAccessible(true);
        RoomContextImpl roomContext = create.newInstance(context, LPConstants.LPDeployType.Product);
        LPRoomInfo roomInfo = new LPRoomInfo();
        roomInfo.roomId = 20240601;
        roomInfo.roomType = LPConstants.LPRoomType.NewSmallGroup;
        roomInfo.webRTCType = 1;
        roomContext.setRoomInfo(roomInfo);
        roomContext.initCurrentUser(0, "101", "student", "", LPConstants.LPUserType.Student);
        roomContext.getCurrentUser().userId = "101";
        LPEnterRoomNative.LPPartnerConfig partnerConfig = new LPEnterRoomNative.LPPartnerConfig();
        partnerConfig.webRTCCodec = "h264";
        Field partner = RoomContextImpl.class.getDeclaredField("partnerConfig");
        partner.setAccessible(true);
        partner.set(roomContext, partnerConfig);

        BJYEngineType[] engines = {BJYEngineType.BJY_ENGINE_TYPE_TENCENT, BJYEngineType.BJY_ENGINE_TYPE_AGORA, BJYEngineType.BJY_ENGINE_TYPE_BJY};
        // rtcType runs 3, 2, 1, and engines[3 - rtcType] maps them to TENCENT, AGORA and BJY (e.g.
        // rtcType 2 gives index 1, AGORA). Each init must return null, and the singleton from
        // setUp must take that type. Every manager except the last is destroyed, so the BJY one
        // stays for the playback below.
        for (int rtcType = 3; rtcType >= 1; rtcType--) {
            LPMediaServerInfoModel mediaServer = new LPMediaServerInfoModel();
            mediaServer.rtcType = rtcType;
            mediaServer.webRTCInfo = new HashMap<>();
            mediaServer.webRTCInfo.put("token", "sfu-token-101");
            mediaServer.webRTCInfo.put("appId", 1400000001.0);
            mediaServer.webRTCSignalUrl = "sfu.test";
            assertNull(roomContext.getAVManager().init(101, mediaServer));
            assertEquals(engines[3 - rtcType], engine.getEngineType());
            if (rtcType > 1) {
                roomContext.getAVManager().destroy();
            }
        }

        // A copy-on-write list lets the listener add entries while the loop below reads it.
        List<String> seats = new CopyOnWriteArrayList<>();
        roomContext.getAVManager().getPlayer().addPlayerListener(new LPPlayerListener() {
            @Override public void onReadyToPlay(String userId) { seats.add("ready " + userId); }
            @Override public void onPlayVideoSuccess(String userId) { seats.add("video " + userId); }
            @Override public void onPlayAudioSuccess(String userId) { }
            @Override public void onPlayClose(String userId) { }
        });
        // The seat asks for user 100's video before the teacher joins and publishes. The loop then
        // idles up to 250 times at 20 ms each, about 5 seconds, until "ready 100" arrives, and the
        // assert message prints the seat events.
        roomContext.getAVManager().getPlayer().playVideo("100", new LPVideoView(context));
        BJYRtcAdapter teacher = teacherInRoom(new RecordingObserver());
        teacher.publish(true, true);
        for (int i = 0; i < 250 && !seats.contains("ready 100"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(seats.toString(), seats.contains("video 100") && seats.contains("ready 100"));
        roomContext.getAVManager().destroy();
        teacher.dispose();
    }
}
