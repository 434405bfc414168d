/*
 * Holds the state of one live-room session and runs the login steps that fill it in. An entry
 * task, by room code or by sign, calls the web API, and applyEnterRoomConfig stores the returned
 * room, user, token and partner config. The master-server task then writes server addresses into
 * masterInfo, and the room-server and chat-server tasks connect to those addresses and log in.
 * Each task reports through setResult or setError on its queue item. The tasks are inner classes
 * that read and write the enclosing fields directly, so each queue adds them in the order in which
 * those fields get filled. Clients, view models and the AV manager are built lazily by their
 * getters and torn down by onDestroy, reconnect and releaseConnections.
 */
package com.baijiayun.livecore.context;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.baijia.baijiashilian.liveplayer.LivePlayer;
import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.R;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants.LPEndType;
import com.baijiayun.livecore.context.LPConstants.LPRoomType;
import com.baijiayun.livecore.context.LPConstants.LPSpeakState;
import com.baijiayun.livecore.context.LPConstants.LPUserState;
import com.baijiayun.livecore.context.LPConstants.LPUserType;
import com.baijiayun.livecore.context.LPConstants.SmallClassTemplateType;
import com.baijiayun.livecore.hubble.LPHubbleManager;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPRoomServerAdditionUserModel;
import com.baijiayun.livecore.models.LPSignalUserLoginModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.chatresponse.LPResChatLoginModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.launch.LPFeatureConfig;
import com.baijiayun.livecore.models.launch.LPRoomInfo;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiayun.livecore.network.ChatServer;
import com.baijiayun.livecore.network.LPWebServer;
import com.baijiayun.livecore.network.RoomServer;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.LPSDKTaskQueue;
import com.baijiayun.livecore.viewmodels.impl.LPGlobalViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPMediaViewModel;
import com.baijiayun.livecore.wrapper.LPAVManager;
import com.baijiayun.livecore.wrapper.impl.LPAVManagerImpl;
import com.baijiayun.livecore.wrapper.model.LPMediaServerInfoModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps every piece of session state as a field, and the inner task classes share those fields.
 * Getters such as getAVManager, getGlobalVM and getRoomServerClient build their object on first
 * use and keep it until a teardown method sets it back to null, so the next call after a teardown
 * creates a fresh instance.
 */
public class RoomContextImpl implements LPSDKContext {

    private Context context;
    private LPConstants.LPDeployType deployType;
    /**
     * Appended to by the tasks and by the room-server signalling listener. The constructor wraps
     * it with Collections.synchronizedList so single add and copy calls are serialized. onDestroy
     * empties it, and it is never set to null.
     */
    private List<String> debugLogs;
    /**
     * Maps a PPT url to how many times loading it failed. getPPTLoadFailRecord hands out this same
     * map, so callers see later updates, and onDestroy clears it.
     */
    private HashMap<String, Integer> pptLoadFailRecord;
    /**
     * -1 means the manifest value has not been read yet. getDualTeacherFlag replaces it once, with
     * the meta-data value or with 0 if that read throws.
     */
    private int dualTeacher = -1;
    /**
     * 老师信息
     */
    private LPUserModel teacherUser;
    private boolean commentAvailable = true;
    private String currentPPTUrl = "";
    private LPMediaViewModel mediaViewModel;
    private LPGlobalViewModel globalViewModel;
    private LPAVManager avManager;

    private LPEnterRoomNative.LPPartnerConfig partnerConfig;
    private LPSDKTaskQueue initialTaskQueue;
    /**
     * Built by initCurrentUser. Many methods here, including getGroupId, setGroupId, isAudition,
     * getRole and every task's run, dereference it without a null check, so initCurrentUser must
     * be called before any of them.
     */
    private LPSignalUserLoginModel currentUser;
    /**
     * Assigned only inside applyEnterRoomConfig, and only after the small-group check passes.
     * getFeatureConfig, switchClassRoom and the parent-room address choice in the server tasks
     * read it.
     */
    private LPEnterRoomNative enterRoomNative;
    private LPRoomServerAdditionUserModel roomServerAdditionUser;
    private LPRoomInfo roomInfo;
    private io.reactivex.disposables.Disposable roomServerSubscription;
    private com.baijiayun.livecore.network.WSChatServer chatServerClient;
    private LPMediaModel mediaInfo;
    private LPWebServer webServer;
    /**
     * Raw address string read from the master client right after connect. getMasterServerIpAddress
     * splits it into host and port on each call.
     */
    private String masterServerIp;
    private LPLoginModel masterInfo;
    /**
     * Set by applyEnterRoomConfig from partnerConfig.ms. MasterServerTask fails with -6 while it
     * is still null, so the enter-room step must succeed first.
     */
    private LPIpAddress masterServerIpAddress;
    private LPResRoomLoginModel roomLoginModel;
    private LPResChatLoginModel chatLoginModel;
    /**
     * When non-empty, createInitialTaskQueue enters by code instead of by sign.
     */
    private String roomCode;
    private String roomSign;
    private String roomToken;
    private String version;
    private String partnerId;
    private LPEnterRoomNative.LPParentRoomInfo parentRoomInfo;
    private OnLiveRoomListener roomErrorListener;
    private LPLaunchListener launchListener;
    /**
     * True while the room last logged into differs from the room returned at entry.
     * RoomServerLoginTask.run recomputes it on every login, and switchClassRoom uses it to pick
     * which side to switch to.
     */
    private boolean parentRoom = false;

    private SharePreferenceUtil sharePreferenceUtil;

    private LPHubbleManager hubbleManager;

    /**
     * initWebHosts writes the static LPConstants.HOSTS_WEB, so building a context rewrites the web
     * hosts for all code in the process. The rewrite uses whatever LiveSDK custom environment
     * values are set at that moment.
     */
    RoomContextImpl(Context applicationContext, LPConstants.LPDeployType deployType) {
        super();
        this.context = applicationContext;
        this.deployType = deployType;
        debugLogs = Collections.synchronizedList(new ArrayList<>());
        pptLoadFailRecord = new HashMap<>();
        initWebHosts();
    }

    /**
     * Sets up the user that goes into every later request. endType is Android, status Online and
     * joinTime the current time. applyEnterRoomConfig later overwrites name, number, avatar, group
     * and type with the server's values.
     */
    public void initCurrentUser(int groupId, String userNumber, String name, String avatar, LPConstants.LPUserType type) {
        currentUser = new LPSignalUserLoginModel();
        currentUser.name = name;
        currentUser.number = userNumber;
        currentUser.avatar = avatar;
        currentUser.endType = LPConstants.LPEndType.Android;
        currentUser.joinTime = new Date();
        currentUser.status = LPConstants.LPUserState.Online;
        currentUser.type = type;
        currentUser.groupId = groupId;
    }

    public void setRoomInfo(LPRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setRoomSign(String roomSign) {
        this.roomSign = roomSign;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public LPConstants.LPDeployType getDeployType() {
        return deployType;
    }

    @Override
    public void updateDebugLog(String str) {
        if (debugLogs != null) {
            debugLogs.add(str);
        }
    }

    @Override
    public ArrayList<String> getDebugLog() {
        // Returns a snapshot copy, so callers can iterate it while tasks keep appending to the
        // live list.
        return new ArrayList<>(debugLogs);
    }

    @Override
    public void addPPTLoadFailUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Counts one more failure per call. The first failure of a url stores 1, and a third
        // failure stores 1 + 2 = 3. Empty or null urls are never recorded.
        int count = 1;
        if (pptLoadFailRecord.containsKey(url)) {
            count += pptLoadFailRecord.get(url);
        }
        pptLoadFailRecord.put(url, count);
    }

    @Override
    public HashMap<String, Integer> getPPTLoadFailRecord() {
        return pptLoadFailRecord;
    }

    @Override
    public List<String> getBackupPicHosts() {
        // partnerConfig stays null until applyEnterRoomConfig parses it, so this getter and
        // getDefaultPicHost only work after entering the room.
        return partnerConfig.backupPicHosts;
    }

    @Override
    public String getDefaultPicHost() {
        return partnerConfig.defaultPicHost;
    }

    @Override
    public String getCurrentPPTUrl() {
        return currentPPTUrl;
    }

    @Override
    public void setCurrentPPTUrl(String currentPPTUrl) {
        this.currentPPTUrl = currentPPTUrl;
    }

    @Override
    public ChatServer getChatServer() {

        return getChatServerClient();
    }

    @Override
    public RoomServer getRoomServer() {
        return getRoomServerClient();
    }

    @Override
    public LPAVManager getAVManager() {
        // A manager freed by onDestroy, reconnect or releaseConnections is replaced here by a new
        // LPAVManagerImpl on the next call.
        if (avManager == null) {
            avManager = new LPAVManagerImpl(this);
        }
        return avManager;
    }

    @Override
    public float getMicVolumeLevel() {
        // With no current user, the result is a full 100. Otherwise the teacher value or the
        // student value from partnerConfig is used, based on the user's type.
        if (getCurrentUser() == null) return 100.0f;

        float speakerCustomVolume;

        if (getCurrentUser().getType() == LPUserType.Teacher){
            speakerCustomVolume = partnerConfig.liveTeacherSpeakerCustomVolume;
        }else {
            speakerCustomVolume =  partnerConfig.liveStudentSpeakerCustomVolume;
        }
        // Clamps the configured value into 0..100. For example, 130 becomes 100, -5 becomes 0 and
        // 60 stays 60.
        if (speakerCustomVolume < 0) speakerCustomVolume = 0;
        if (speakerCustomVolume > 100) speakerCustomVolume = 100;

        return speakerCustomVolume;
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Integer> getReLoginPublishSubject() {
        // Created once and never cleared by the teardown methods, so its subscribers stay attached
        // across reconnects.
        if (reLoginPublishSubject == null) {
            reLoginPublishSubject = io.reactivex.subjects.PublishSubject.create();
        }
        return reLoginPublishSubject;
    }

    private io.reactivex.subjects.PublishSubject<Integer> reLoginPublishSubject;

    @Override
    public LPRoomInfo getRoomInfo() {
        return roomInfo;
    }

    @Override
    public LPLoginModel getMasterInfo() {
        return masterInfo;
    }

    @Override
    public LPIpAddress getMasterServerIpAddress() {
        // Builds a new LPIpAddress on every call. With an empty string, it comes back with neither
        // field set. A value of "host:8080" splits into 2 parts, giving ipAddr "host" and port
        // 8080.
        LPIpAddress ipAddress = new LPIpAddress();
        if (!TextUtils.isEmpty(masterServerIp)) {
            String[] parts = masterServerIp.split(":");
            // With three parts, the first one is dropped. "prefix:host:8080" gives ipAddr "host"
            // and port 8080. Any other part count leaves the fields unset, and a non-numeric port
            // throws NumberFormatException.
            if (parts.length == 3) {
                ipAddress.ipAddr = parts[1];
                ipAddress.port = Integer.valueOf(parts[2]);
            } else if (parts.length == 2) {
                ipAddress.ipAddr = parts[0];
                ipAddress.port = Integer.valueOf(parts[1]);
            }
        }
        return ipAddress;
    }

    @Override
    public int getGroupId() {
        return currentUser.groupId;
    }

    @Override
    public String getVersion() {
        // Read from the application meta-data only while empty, then cached. A
        // NameNotFoundException leaves it null, and the next call tries the lookup again.
        if (TextUtils.isEmpty(version)) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info;
                info =
                        pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                version = info.metaData.getString("BJHLLivePlayerCoreVersion");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return version;
    }

    @Override
    public String getPartnerId() {
        return partnerId;
    }

    private void initWebHosts() {
        // Uses LiveSDK.customEnvironmentSuffix as the domain when it is set, and the fixed default
        // domain otherwise.
        String customAPIDomain = TextUtils.isEmpty(LiveSDK.customEnvironmentSuffix) ? "liveroom.example" : LiveSDK.customEnvironmentSuffix;

        if (!TextUtils.isEmpty(LiveSDK.customEnvironmentPrefix)) {
            if ("at".equals(LiveSDK.customEnvironmentInfix)) {
                LPConstants.HOSTS_WEB = new String[]{
                        "https://".concat(LiveSDK.customEnvironmentPrefix).concat(".").concat("test-").concat(LiveSDK.customEnvironmentInfix).concat(".").concat(customAPIDomain).concat("/"),
                        "https://".concat(LiveSDK.customEnvironmentPrefix).concat(".").concat("beta-").concat(LiveSDK.customEnvironmentInfix).concat(".").concat(customAPIDomain).concat("/"),
                        "https://".concat(LiveSDK.customEnvironmentPrefix).concat(".").concat(LiveSDK.customEnvironmentInfix).concat(".").concat
                                (customAPIDomain).concat("/"),
                };
            } else {
                // With any other infix, all three slots hold the same host, so the deploy type has
                // no effect on the web host.
                LPConstants.HOSTS_WEB = new String[]{
                        "https://".concat(LiveSDK.customEnvironmentPrefix).concat(".").concat(LiveSDK.customEnvironmentInfix).concat(".").concat
                                (customAPIDomain).concat("/"),
                        "https://".concat(LiveSDK.customEnvironmentPrefix).concat(".").concat(LiveSDK.customEnvironmentInfix).concat(".").concat
                                (customAPIDomain).concat("/"),
                        "https://".concat(LiveSDK.customEnvironmentPrefix).concat(".").concat(LiveSDK.customEnvironmentInfix).concat(".").concat
                                (customAPIDomain).concat("/"),
                };
            }
        } else {
            if ("www".equals(LiveSDK.customAPIPrefix)) {
                LPConstants.HOSTS_WEB = new String[]{
                        "https://".concat("test-").concat(LiveSDK.customAPIPrefix).concat(".").concat(customAPIDomain).concat("/"),
                        "https://".concat("beta-").concat(LiveSDK.customAPIPrefix).concat(".").concat(customAPIDomain).concat("/"),
                        "https://".concat(LiveSDK.customAPIPrefix).concat(".").concat(customAPIDomain).concat("/"),
                };
            } else {
                // Any other API prefix puts the same host in all three slots.
                LPConstants.HOSTS_WEB = new String[]{
                        "https://".concat(LiveSDK.customAPIPrefix).concat(".").concat(customAPIDomain).concat("/"),
                        "https://".concat(LiveSDK.customAPIPrefix).concat(".").concat(customAPIDomain).concat("/"),
                        "https://".concat(LiveSDK.customAPIPrefix).concat(".").concat(customAPIDomain).concat("/"),
                };
            }
        }
        // The setting live.api.base.url (a system property), when set, points the web API at that
        // base instead: the live stand-in server on this machine, for a local run.
        String base = System.getProperty("live.api.base.url");
        if (!TextUtils.isEmpty(base)) {
            LPConstants.HOSTS_WEB = new String[]{base, base, base};
        }
    }

    @Override
    public LPWebServer getWebServer() {
        if (webServer == null) {
            // The host is chosen once, when the server is built. Changes made to HOSTS_WEB later
            // do not reach an existing instance, and the dual-teacher flag is also applied only at
            // creation.
            webServer = LPWebServer.getNewInstance(this.context, LPConstants.HOSTS_WEB[deployType.getType()], getVersion());
            webServer.setDualTeacher(getDualTeacherFlag());
        }
        // Logs the current host on every call, which may differ from the host the cached server
        // was built with.
        LPLogger.d("WebServerHost", LPConstants.HOSTS_WEB[deployType.getType()]);
        return webServer;
    }

    private int getDualTeacherFlag() {
        if (dualTeacher < 0) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info;
                info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // The cast unboxes the meta-data value. When the key is missing the value is null
                // and unboxing throws, and the catch turns any such failure into 0.
                dualTeacher = (int) info.metaData.get("dualTeacher");
            } catch (Exception e) {
                e.printStackTrace();
                dualTeacher = 0;
            }
        }
        return dualTeacher;
    }

    private String resolveUserNumber(String number) {

        // A missing number, or one equal to "0", is replaced by a number stored in shared
        // preferences. The device therefore keeps the same anonymous number across sessions.
        if (TextUtils.isEmpty(number) || number.equals("0")) {

            if (sharePreferenceUtil == null) {
                sharePreferenceUtil = new SharePreferenceUtil(context, "liveplayer_sp_usernumber");
            }
            number = sharePreferenceUtil.getStringValue("userNumber", "");
            if (TextUtils.isEmpty(number)) {
                // Generated only once per install and then stored. For example, a millisecond
                // clock of 5000 and a random draw of 437 give 5000 * 1000 + 437 = "5000437".
                number = String.valueOf(System.currentTimeMillis() * 1000 + new Random().nextInt(1000));
                sharePreferenceUtil.putString("userNumber", number);
            }
        }
        return number;
    }

    public com.baijiayun.livecore.network.WebSocketRoomServer getRoomServerClient() {
        // Building the client also subscribes onRoomServerLost to its connection-lost subject on
        // the main thread. Callers that drop the client must dispose roomServerSubscription, as
        // the teardown methods and the parent-room switch do. The debug listener reads
        // getRoomInfo().roomId, so it needs roomInfo set.
        if (roomServerClient == null) {
            roomServerClient = new com.baijiayun.livecore.network.WebSocketRoomServer();
            roomServerSubscription = roomServerClient.getWebSocketClientSubject().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onRoomServerLost);
            roomServerClient.setDebugSignallingListener(logString -> RoomContextImpl.this.updateDebugLog(System.currentTimeMillis()
                    + "#" + RoomContextImpl.this.getRoomInfo().roomId + "-" + logString));
        }
        return roomServerClient;
    }

    public com.baijiayun.livecore.network.WSChatServer getChatServerClient() {
        if (chatServerClient == null) {
            chatServerClient = new com.baijiayun.livecore.network.WSChatServer(this);
        }
        return chatServerClient;
    }

    /**
     * Connects to the master server, sends the room and user description, and completes with the
     * LPLoginModel that carries the room, chat and media server addresses. It reads
     * masterServerIpAddress, partnerConfig, roomInfo and currentUser, which the enter-room step
     * fills in.
     */
    public class MasterServerTask extends LPSDKTaskQueue.TaskItem<LPLoginModel> {

        private com.baijiayun.livecore.network.ServerInfoWSServer masterClient;
        private io.reactivex.disposables.Disposable masterStateSubscription;
        private io.reactivex.disposables.Disposable masterErrorSubscription;

        MasterServerTask(LPSDKTaskQueue.LPTaskItemListener listener) {
            super(listener);
        }

        @Override
        public void onCancel() {
            // Disconnects and drops the client so a later run builds a new one, then disposes both
            // subscriptions so no callbacks reach this cancelled task.
            if (masterClient != null) {
                masterClient.disconnect();
                masterClient = null;
            }
            LPRxUtils.dispose(masterStateSubscription);
            LPRxUtils.dispose(masterErrorSubscription);
        }

        private void onMasterConnectionLost(BJWebSocketClient ignore) throws Exception {
            // Any failure the client reports after connecting ends the task with error -49.
            setError(LPError.getNewError(-49L, "服务已断开，请确认网络连接，并尝试重连"));
        }

        /**
         * Stores the login model in masterInfo, which RoomServerLoginTask and ChatServerTask read
         * for their server urls. It also copies the user id and WebRTC info into currentUser
         * before completing the task.
         */
        private void onMasterLoginResult(LPLoginModel loginModel) throws Exception {
            getHubbleManager().enterRoomPayloadPut("time_ms_connect", String.valueOf(System.currentTimeMillis()));

            masterInfo = loginModel;
            currentUser.userId = String.valueOf(loginModel.userId);

            currentUser.webRTCInfo = loginModel.webRTCInfo;
            setResult(loginModel);
            if (getRoomInfo() != null) {
                debugLogs.add(System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-" + "MasterServer连接成功");
            }
        }

        @Override
        public void run() {
            // The client is built on the first run only. A missing master address fails the task
            // with -6 before any connection is tried.
            if (masterClient == null) {
                if (masterServerIpAddress == null) {
                    setError(new LPError(-6L, "master server is null"));
                    return;
                } else {
                    masterClient = new com.baijiayun.livecore.network.ServerInfoWSServer(masterServerIpAddress.url, partnerConfig.ms.proxy);
                    masterErrorSubscription = masterClient.getFailureSubject()
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(this::onMasterConnectionLost);
                }
            }
            // Drops an existing connection so the request below goes over a fresh one.
            if (masterClient.getWSConnectionState() == BJWebSocketClient.State.Connected) {
                masterClient.disconnect();
            }

            // A throwing connect fails the task with -48. Execution still continues to the request
            // lines below.
            try {
                masterClient.connect();
            } catch (Exception e) {
                masterClient.disconnect();
                setError(LPError.getNewError(-48L));
                e.printStackTrace();
            }
            if (getRoomInfo() != null) {
                debugLogs.add(System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-" + "尝试连接MasterServer");
            }
            // Read after connect, so it reflects the address the client actually picked.
            masterServerIp = masterClient.getCurrentIpAddress();
            masterStateSubscription = masterClient.getServerInfoObservable()
                    .subscribe(this::onMasterLoginResult);

            // Defaults a missing room type to Multi, because roomType.getType() is called in both
            // request branches below.
            if (roomInfo.roomType == null) {
                roomInfo.roomType = LPRoomType.Multi;
            }

            // A room that has a parent sends the parent's room id. Otherwise the parent id is sent
            // as an empty string.
            if (parentRoomInfo != null && parentRoomInfo.parentRoomInfo != null) {
                masterClient.sendServerInfoRequest(String.valueOf(roomInfo.roomId),
                        String.valueOf(parentRoomInfo.parentRoomInfo.roomId),
                        String.valueOf(currentUser.number),
                        currentUser.type,
                        roomInfo.roomType.getType(),
                        roomInfo.linkCapability,
                        partnerConfig.liveUDPForeignProxy,
                        partnerConfig.liveTCPForeignProxy,
                        roomInfo.audioCodec,
                        roomInfo.webRTCType, partnerConfig.msConfig, partnerId);
            } else {
                masterClient.sendServerInfoRequest(String.valueOf(roomInfo.roomId),
                        "",
                        String.valueOf(currentUser.number),
                        currentUser.type,
                        roomInfo.roomType.getType(),
                        roomInfo.linkCapability,
                        partnerConfig.liveUDPForeignProxy,
                        partnerConfig.liveTCPForeignProxy,
                        roomInfo.audioCodec,
                        roomInfo.webRTCType, partnerConfig.msConfig, partnerId);
            }
        }

        @Override
        public String getTaskName() {
            return "TaskItemMasterServer";
        }
    }

    private com.baijiayun.livecore.network.WebSocketRoomServer roomServerClient;

    /**
     * Connects to the room server named in masterInfo and logs the current user in. A successful
     * login initializes the AV manager and completes the task with the login model. It needs
     * MasterServerTask to have filled masterInfo first.
     */
    public class RoomServerLoginTask extends LPSDKTaskQueue.TaskItem<LPResRoomLoginModel> {

        private io.reactivex.disposables.Disposable roomLoginSubscription;

        RoomServerLoginTask(LPSDKTaskQueue.LPTaskItemListener listener) {
            super(listener);
        }

        @Override
        public void onCancel() {
            LPRxUtils.dispose(roomLoginSubscription);
        }

        /**
         * Maps a non-zero login code to an error. Code 2 gives -10, 3 gives -21, 5 gives -40 with
         * the audition tip and link, 6 gives -52 and any other code gives -7. Each of these is set
         * on the task and also passed to launchListener when one is registered.
         */
        private void onRoomLoginResult(LPResRoomLoginModel loginModel) throws Exception {
            if (loginModel.code != 0) {
                AliYunLogHelper.getInstance().addErrorLog("getObservableOfLogin " + loginModel.code);
                String log = "";
                if (loginModel.code == 2) {
                    if (getRoomInfo() != null) {
                        if (currentUser.getUserId() != null) {
                            log = System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-" + currentUser.getUserId() + "-RoomServer连接失败， 房间人数超过限制";
                        } else {
                            log = System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-" + "RoomServer连接失败， 房间人数超过限制";
                        }
                    }
                    LPError error = LPError.getNewError(-10L, "房间人数超过限制");
                    setError(error);
                    if (launchListener != null) {
                        launchListener.onLaunchError(error);
                    }
                } else if (loginModel.code == 3) {
                    if (getRoomInfo() != null) {
                        if (currentUser.getUserId() != null) {
                            log = System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-" + currentUser.getUserId() + "-RoomServer连接失败， 您已被踢出房间";
                        } else {
                            log = System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-" + "RoomServer连接失败， 您已被踢出房间";
                        }
                    }
                    LPError error = LPError.getNewError(-21L, "您已被踢出房间");

                    setError(error);
                    if (launchListener != null) {
                        launchListener.onLaunchError(error);
                    }
                } else if (loginModel.code == 4) {
                    // For code 4, only a teacher gets a launch error (-39). The task's own error
                    // and result are not set in this branch.
                    if (launchListener != null && currentUser != null && currentUser.type == LPUserType.Teacher) {
                        launchListener.onLaunchError(LPError.getNewError(-39L));
                    }
                } else if (loginModel.code == 5) {
                    if (getRoomInfo() != null) {
                        if (currentUser.getUserId() != null) {
                            log = System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-" + currentUser.getUserId() + "-RoomServer连接失败， 试听参加码过期";
                        } else {
                            log = System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-" + "RoomServer连接失败， 试听参加码过期";
                        }
                    }
                    LPError error = LPError.getNewError(-40, partnerConfig.auditionEndTip, partnerConfig.auditionEndLink);
                    setError(error);
                    if (launchListener != null) {
                        launchListener.onLaunchError(error);
                    }
                } else if (loginModel.code == 6) {
                    LPError error = LPError.getNewError(-52L, context.getString(R.string.class_expired));
                    setError(error);
                    if (launchListener != null) {
                        launchListener.onLaunchError(error);
                    }
                } else {
                    if (getRoomInfo() != null) {
                        if (currentUser.getUserId() != null) {
                            log = System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-" + currentUser.getUserId() + "-roomserver登录失败";
                        } else {
                            log = System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-" + "roomserver登录失败";
                        }
                    }
                    LPError error = LPError.getNewError(-7L, "roomserver登录失败");
                    setError(error);
                    if (launchListener != null) {
                        launchListener.onLaunchError(error);
                    }
                }

                // Branches that built no message, such as codes 4 and 6 or a null roomInfo, add a
                // generic failure entry instead.
                if (TextUtils.isEmpty(log)) {
                    if (getRoomInfo() != null) {
                        if (currentUser.getUserId() != null) {

                            debugLogs.add(System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-" + currentUser.getUserId() + "-RoomServer连接失败");
                        } else {
                            debugLogs.add(System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-RoomServer连接失败");
                        }
                    }
                } else {
                    debugLogs.add(log);
                }
                return;
            }

            if (getRoomInfo() != null) {
                if (currentUser.getUserId() != null) {
                    debugLogs.add(System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-" + currentUser.getUserId() + "-RoomServer连接成功");

                } else {
                    debugLogs.add(System.currentTimeMillis() + "#" + getRoomInfo().roomId + "-RoomServer连接成功");
                }
            }

            // When the server asks for a class switch and this login was not already to a parent
            // room, the user and room are swapped to the parent's. Master and room login then run
            // again there, appended to the running queue.
            if (loginModel.switchClass == 1 && !parentRoom) {
                onCancel();
                // switch to the parent room and log in there again
                try {
                    LPEnterRoomNative.LPEnterRoomParentUser parentUser = getEnterRoomConfig().parentRoomInfo.enterRoomParentUser;
                    currentUser.groupId = parentUser.groupId;
                    currentUser.name = parentUser.name;
                    currentUser.number = resolveUserNumber(TextUtils.isEmpty(parentUser.number) ||
                            "0".equals(parentUser.number) ? currentUser.number : parentUser.number);
                    currentUser.avatar = parentUser.avatar;
                    currentUser.type = parentUser.type;
                    roomInfo = getEnterRoomConfig().parentRoomInfo.parentRoomInfo;
                    roomToken = getEnterRoomConfig().parentRoomInfo.enterRoomParentUser.token;
                    // The subscription is disposed before the disconnect so onRoomServerLost no
                    // longer gets this client's events. The client is then set to null so the
                    // appended RoomServerLoginTask builds a new one.
                    LPRxUtils.dispose(roomServerSubscription);
                    roomServerClient.disconnect();
                    getGlobalVM().onDestroy();
                    roomServerClient = null;
                    getGlobalVM().subscribeObservers();
                    // The queue is paused around the two appends, so the new master and room tasks
                    // are queued together and only then processed.
                    LPSDKTaskQueue retryQueue = getQueue();
                    retryQueue.pause();
                    retryQueue.appendTaskItemAtTailDuringProcessing(new MasterServerTask(null));
                    retryQueue.appendTaskItemAtTailDuringProcessing(new RoomServerLoginTask(null));
                    retryQueue.resume();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            roomLoginModel = loginModel;
            getHubbleManager().enterRoomPayloadPut("time_rs_login", String.valueOf(System.currentTimeMillis()));

            // A local LPMediaServerInfoModel, separate from the mediaInfo field of type
            // LPMediaModel. It takes the room and WebRTC data from roomInfo and masterInfo.
            LPMediaServerInfoModel mediaInfo = new LPMediaServerInfoModel();

            mediaInfo.roomId = roomInfo.roomId;
            mediaInfo.rtcType = roomInfo.webRTCType;
            mediaInfo.webRTCInfo = masterInfo.webRTCInfo;
            mediaInfo.webRTCSignalUrl = masterInfo.webRTCSignalUrl;

            mediaInfo.cdnDomains = masterInfo.cdnDomains;
            // When the partner config sets liveLinkTypeConsistency to 1, the link type from the
            // room login is used for both directions. Otherwise the partner's preferred link types
            // are used.
            if (partnerConfig.liveLinkTypeConsistency == 1){
                mediaInfo.upLinkType = mediaInfo.downLinkType = loginModel.linkType;
            }else {
                if (currentUser.getType() == LPUserType.Teacher || currentUser.getType() == LPUserType.Assistant) {
                    mediaInfo.downLinkType = partnerConfig.liveTeacherPreferredLinkType;
                    mediaInfo.upLinkType = partnerConfig.liveTeacherPreferredLinkType;
                } else {
                    mediaInfo.downLinkType = partnerConfig.liveStudentPreferredLinkType;
                    mediaInfo.upLinkType = partnerConfig.liveTeacherPreferredLinkType;
                }
            }

            // In new small-group rooms, the server assigns the group at login.
            if (getRoomInfo().roomType == LPRoomType.NewSmallGroup) {
                currentUser.groupId = loginModel.groupId;
            }

            mediaInfo.downLinkServerList = masterInfo.downlinkServerList;

            // The task only succeeds when AV init returns no error. setError(null) comes before
            // setResult.
            LPError error = getAVManager().init((int)masterInfo.userId, mediaInfo);
            if (error == null) {
                setError(null);
                setResult(loginModel);
            } else {
                setError(error);
            }
        }

        @Override
        public void run() {
            // Uses the shared client, creating it and its lost-connection subscription if needed,
            // and drops any live connection before reconfiguring it.
            com.baijiayun.livecore.network.WebSocketRoomServer roomServerClient = getRoomServerClient();
            if (roomServerClient.getWSConnectionState() == BJWebSocketClient.State.Connected) {
                roomServerClient.disconnect();
            }
            try {
                // When the current room is the parent of the entered room, the parent room server
                // url is used if present. Any exception here, such as a null parent entry, falls
                // back to the main room server url.
                if (getEnterRoomConfig().parentRoomInfo != null && roomInfo != null && roomInfo.roomId == getEnterRoomConfig().parentRoomInfo.parentRoomInfo
                        .roomId) {
                    if (masterInfo.parentRoomServer != null && !TextUtils.isEmpty(masterInfo.parentRoomServer.url)) {
                        roomServerClient.setAddress(masterInfo.parentRoomServer.url);
                    } else {
                        roomServerClient.setAddress(masterInfo.roomServer.url);
                    }
                } else {
                    roomServerClient.setAddress(masterInfo.roomServer.url);
                }
            } catch (Exception e) {
                roomServerClient.setAddress(masterInfo.roomServer.url);
            }

            roomServerClient.setBackupIpAddrs(masterInfo.roomServerProxyList);
            roomServerAdditionUser = new LPRoomServerAdditionUserModel();
            roomServerAdditionUser.userId = String.valueOf(masterInfo.userId);
            roomServerAdditionUser.groupId = currentUser.groupId;
            roomServerAdditionUser.number = currentUser.number;
            roomServerAdditionUser.type = currentUser.type;
            // Sent with the connection: the class id and user id as strings, plus the current
            // user's id, group, number and type as a JSON object under signal_send_by.
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("class_id", String.valueOf(roomInfo.roomId));
            paramMap.put("user_id", String.valueOf(masterInfo.userId));
            paramMap.put("signal_send_by", LPJsonUtils.toJsonObject(roomServerAdditionUser));
            roomServerClient.setExtraParams(paramMap);
            roomServerClient.setGroupId(currentUser.groupId);
            try {
                // A throwing connect fails the task with -48. The login request is still sent
                // below.
                roomServerClient.connect();
            } catch (Exception e) {
                roomServerClient.disconnect();
                setError(LPError.getNewError(-48L));
                e.printStackTrace();
            }
            // Compares against the room the web API returned at entry, so after a switch to the
            // parent room this becomes true.
            parentRoom = roomInfo.roomId != enterRoomNative.roomInfo.roomId;

            // Multi rooms log in with Limit as the speak state, and every other room type logs in
            // with Free.
            LPSpeakState speakState = LPSpeakState.Free;
            if (roomInfo.roomType == LPRoomType.Multi) {
                speakState = LPSpeakState.Limit;
            }

            getHubbleManager().enterRoomPayloadPut("time_rs_connect", String.valueOf(System.currentTimeMillis()));

            // make sure the global view model exists before the login result arrives
            getGlobalVM();
            // Subscribed before requestLogin, so the login response cannot arrive before the
            // handler is attached. It is delivered on the main thread.
            roomLoginSubscription = roomServerClient.getObservableOfLoginRes()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onRoomLoginResult);

            // Only teachers keep the unique-teacher check. This writes a static flag, so it
            // affects later logins too.
            if (currentUser != null && currentUser.type != LPUserType.Teacher) {
                LiveSDK.checkTeacherUnique = false;
            }

            roomServerClient.requestLogin(roomInfo.title,
                    speakState,
                    currentUser,
                    roomToken,
                    partnerConfig.liveTeacherPreferredLinkType.getType(),
                    partnerConfig.liveLinkTypeConsistency,
                    partnerId, LiveSDK.checkTeacherUnique,
                    getRoomInfo().roomType == LPRoomType.NewSmallGroup);
        }

        @Override
        public String getTaskName() {
            return "TaskItemRoomServer";
        }
    }

    /**
     * The error goes to the registered room listener, or to the default one that only logs it.
     */
    private void onRoomServerLost(BJWebSocketClient client) throws Exception {
        AliYunLogHelper.getInstance().addErrorLog("roomServer lose connection");
        getRoomErrorListener().onError(new LPError(-11L, "服务已断开，请确认网络连接，并尝试重连"));
    }

    /**
     * Connects to the chat server from masterInfo and completes with the chat login model.
     * createChatTaskQueue runs it on its own queue.
     */
    private class ChatServerTask extends LPSDKTaskQueue.TaskItem<LPResChatLoginModel> {

        private io.reactivex.disposables.Disposable chatLoginSubscription;

        ChatServerTask(LPSDKTaskQueue.LPTaskItemListener listener) {
            super(listener);
        }

        @Override
        public void onCancel() {
            LPRxUtils.dispose(chatLoginSubscription);
        }

        /**
         * Resets the client's reconnect delay once a login succeeds, then stores the model for
         * getChatLoginModel.
         */
        private void onChatLoginResult(LPResChatLoginModel loginModel) throws Exception {
            getHubbleManager().enterRoomPayloadPut("time_cs_login", String.valueOf(System.currentTimeMillis()));

            if (chatServerClient != null) {
                chatServerClient.resetReconnectDelay();
            }

            chatLoginModel = loginModel;
            setResult(loginModel);
        }

        /**
         * Used as a filter, so login results are dropped while the context is null.
         */
        private boolean isContextAlive(LPResChatLoginModel loginModel) throws Exception {
            return context != null;
        }

        @Override
        public void run() {
            com.baijiayun.livecore.network.WSChatServer chatServerClient = getChatServerClient();
            if (chatServerClient.getWSConnectionState() == BJWebSocketClient.State.Connected) {
                chatServerClient.disconnect();
            }
            try {
                // Uses the same parent-room check as the room task, picking the parent chat server
                // when one is given. Any exception falls back to the main chat server url.
                if (getEnterRoomConfig().parentRoomInfo != null && roomInfo != null && roomInfo.roomId == getEnterRoomConfig().parentRoomInfo
                        .parentRoomInfo.roomId) {
                    if (masterInfo.parentChatServer != null && !TextUtils.isEmpty(masterInfo.parentChatServer.url)) {
                        chatServerClient.setAddress(masterInfo.parentChatServer.url);
                    } else {
                        chatServerClient.setAddress(masterInfo.chatServer.url);
                    }
                } else {
                    chatServerClient.setAddress(masterInfo.chatServer.url);
                }
            } catch (Exception e) {
                e.printStackTrace();
                chatServerClient.setAddress(masterInfo.chatServer.url);
            }
            chatServerClient.setBackupIpAddrs(masterInfo.chatServerProxyList);
            // Unlike the room and master tasks, connect here is not wrapped in a try block.
            chatServerClient.connect();

            getHubbleManager().enterRoomPayloadPut("time_cs_connect", String.valueOf(System.currentTimeMillis()));
            // Subscribed before sendLoginMessage, so the response cannot be missed.
            chatLoginSubscription = chatServerClient.getLoginObservable()
                    .filter((Predicate<LPResChatLoginModel>) this::isContextAlive)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((Consumer<LPResChatLoginModel>) this::onChatLoginResult);
            chatServerClient.sendLoginMessage(String.valueOf(roomInfo.roomId), currentUser, partnerId);
        }

        @Override
        public String getTaskName() {
            return "TaskItemChatServer";
        }
    }

    /**
     * Completes with true on the first CONNECTED state and fails with -1 on DISCONNECTED or
     * UNKNOWN. Any other state, such as CONNECTING, is ignored until a later change arrives.
     */
    public class NetworkCheckTask extends LPSDKTaskQueue.TaskItem<Boolean> {

        private io.reactivex.disposables.Disposable networkSubscription;

        NetworkCheckTask(LPSDKTaskQueue.LPTaskItemListener listener) {
            super(listener);
        }

        @Override
        public void onCancel() {
            LPRxUtils.dispose(networkSubscription);
        }

        private void onNetworkStateChanged(com.github.pwittchen.reactivenetwork.library.rx2.Connectivity networkInfo) throws Exception {
            LPLogger.i("network is : " + networkInfo.typeName());
            if (networkInfo.state() == NetworkInfo.State.DISCONNECTED || networkInfo.state() == NetworkInfo.State.UNKNOWN) {
                if (debugLogs != null) {
                    debugLogs.add(System.currentTimeMillis() + "#" + "离开教室，原因： " + "网络错误");
                }
                LPError error = LPError.getNewError(-1L, "网络错误，当前网络为 " + networkInfo.typeName());
                setError(error);
            } else if (networkInfo.state() == NetworkInfo.State.CONNECTED) {
                setResult(true);
            }
        }

        @Override
        public void run() {
            // Connectivity is observed on the io scheduler, and changes are handled on the main
            // thread.
            networkSubscription = com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.observeNetworkConnectivity(getContext())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onNetworkStateChanged);
        }

        @Override
        public String getTaskName() {
            return "TaskItemNetCheck";
        }
    }

    /**
     * Enters the room through the web API using roomInfo, the current user and roomSign. This
     * means setRoomInfo, setRoomSign and initCurrentUser must be called first.
     */
    public class EnterRoomBySignTask extends LPSDKTaskQueue.TaskItem<LPEnterRoomNative> {

        private io.reactivex.disposables.Disposable enterRoomSubscription;

        EnterRoomBySignTask(LPSDKTaskQueue.LPTaskItemListener listener) {
            super(listener);
        }

        @Override
        public void onCancel() {
            LPRxUtils.dispose(enterRoomSubscription);
        }

        private void onEnterRoomError(Throwable error) throws Exception {
            if (getRoomInfo() != null) {
                debugLogs.add(System.currentTimeMillis() + "#" + "连接教室失败");
            }
            // The task gets one LPError, and the launch listener gets a second one built from the
            // same throwable.
            LPError lpError = LPError.getNewError(error);
            setError(lpError);
            if (launchListener != null) {
                launchListener.onLaunchError(LPError.getNewError(error));
            }
        }

        /**
         * applyEnterRoomConfig does the checks and stores the config. Any error it returns goes to
         * the launch listener before the task fails.
         */
        private void onEnterRoomResult(LPEnterRoomNative enterRoomNative) throws Exception {
            LPError error = applyEnterRoomConfig(enterRoomNative);
            if (error != null) {
                if (launchListener != null) {
                    launchListener.onLaunchError(error);
                }
                setError(error);
            } else {
                setResult(enterRoomNative);
            }
        }

        @Override
        public void run() {
            enterRoomSubscription = getWebServer()
                    .enterRoom(roomInfo.roomId, currentUser.groupId, currentUser.number, currentUser.name, currentUser.type, currentUser.avatar,
                            roomSign)
                    .subscribe(this::onEnterRoomResult, this::onEnterRoomError);
        }

        @Override
        public String getTaskName() {
            return "EnterRoomWithSignTask";
        }
    }

    /**
     * Enters the room using only roomCode and the user's name and avatar. The server response
     * provides the room and the rest of the user data.
     */
    public class EnterRoomByCodeTask extends LPSDKTaskQueue.TaskItem<LPEnterRoomNative> {

        private io.reactivex.disposables.Disposable enterRoomSubscription;

        EnterRoomByCodeTask(LPSDKTaskQueue.LPTaskItemListener listener) {
            super(listener);
        }

        @Override
        public void onCancel() {
            LPRxUtils.dispose(enterRoomSubscription);
        }

        private void onEnterRoomError(Throwable error) throws Exception {
            debugLogs.add(System.currentTimeMillis() + "#" + "连接教室失败");
            LPError lpError = LPError.getNewError(error);
            setError(lpError);
            if (launchListener != null) {
                launchListener.onLaunchError(LPError.getNewError(error));
            }
        }

        private void onEnterRoomResult(LPEnterRoomNative enterRoomNative) throws Exception {
            LPError error = applyEnterRoomConfig(enterRoomNative);
            if (error != null) {
                if (launchListener != null) {
                    launchListener.onLaunchError(error);
                }
                setError(error);
            } else {
                setResult(enterRoomNative);
            }
        }

        @Override
        public void run() {
            enterRoomSubscription = getWebServer().quickEnterRoom(roomCode, currentUser.name, currentUser.avatar)
                    .subscribe(this::onEnterRoomResult, this::onEnterRoomError);
        }

        @Override
        public String getTaskName() {
            return "EnterRoomWithCodeTask";
        }
    }

    /**
     * Checks and stores the web API's enter-room response and returns null on success. The
     * small-group check runs before anything is stored. The forbidden-end-type and template checks
     * run only after partnerConfig and enterRoomNative are already assigned.
     */
    private LPError applyEnterRoomConfig(LPEnterRoomNative enterRoomNative) {
        // new small group rooms need the pc client in the www environment or without webrtc
        if ((enterRoomNative.roomInfo.roomType == LPRoomType.NewSmallGroup) &&
                (!TextUtils.isEmpty(enterRoomNative.specialEnvironment) && enterRoomNative.specialEnvironment.equalsIgnoreCase("www")
                        || enterRoomNative.roomInfo.webRTCType == 0)) {
            // Returned when a new small-group room either has the special environment "www"
            // (ignoring case) or has a webRTCType of 0.
            return new LPError(-23L, "请使用pc客户端进入该课程");
        }
        // pass the partner config to the player sdk
        String partnerConfigStr = enterRoomNative.partnerConfig.toString();
        JSONObject partnerConfigJsonObj = null;
        try {
            partnerConfigJsonObj = new JSONObject(partnerConfigStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the config string is not valid JSON, the player parameters are simply not set.
        if (partnerConfigJsonObj != null) {
            LivePlayer.setParameter(partnerConfigJsonObj);
        }

        // Flattened before parsing, so keys inside mobile_config and android_config override
        // top-level keys of the same name in LPPartnerConfig.
        flattenConfigObject(enterRoomNative.partnerConfig);

        // partnerConfig becomes non-null here. Getters such as getMicVolumeLevel and
        // getTemplateType depend on this.
        partnerConfig = LPJsonUtils.parseJsonObject(enterRoomNative.partnerConfig, LPEnterRoomNative.LPPartnerConfig.class);
        AliYunLogHelper.getInstance().setConfig(partnerConfig.aliLogUrl, partnerConfig.aliLogLevel);//日志系统设置

        this.enterRoomNative = enterRoomNative;
        // If the list contains Android's end type, entry is refused with -24.
        List<Integer> forbiddenEndTypes = this.enterRoomNative.roomInfo.forbiddenEndTypes;
        if (forbiddenEndTypes != null) {
            for (Integer type : forbiddenEndTypes) {
                if (type == LPEndType.Android.getType()) {
                    Log.e("ENTER_ROOM_FORBIDDEN", "前方自爆，请非战斗人员撤离");
                    return new LPError(-24L, "禁止进入教室");
                }
            }
        }
        // The second small-class template needs a screen of 7 inches or more, measured diagonally
        // by isLargeScreen.
        if (enterRoomNative.roomInfo.templateType == SmallClassTemplateType.SECOND) {
            if (!isLargeScreen(context)) {
                Log.e("ENTER_ROOM_FORBIDDEN", "手机不支持第二套模板");
                return new LPError(-24L, "手机不支持第二套模板");
            }
        }

        // Room, parent info and partner id are replaced only after every check has passed.
        roomInfo = enterRoomNative.roomInfo;
        parentRoomInfo = enterRoomNative.parentRoomInfo;
        partnerId = enterRoomNative.partnerId;

        currentUser.avatar = enterRoomNative.userData.avatar;
        currentUser.name = enterRoomNative.userData.name;
        // An empty or "0" number from the server is replaced by this device's stored anonymous
        // number.
        currentUser.number = resolveUserNumber(enterRoomNative.userData.number);
        currentUser.groupId = enterRoomNative.userData.groupId;

        currentUser.type = enterRoomNative.userData.type;
        // A teacher who came in by code is the room's teacher, as on the other ways in.
        if (currentUser.type == LPUserType.Teacher) {
            teacherUser = currentUser;
        }

        // Audition users join as Invisible instead of Online.
        if (enterRoomNative.userData.isAudition == 1) {
            currentUser.isAudition = true;
            currentUser.status = LPUserState.Invisible; //试听时，状态为隐身状态
        }

        currentUser.audition_duration = enterRoomNative.userData.auditionDuration;

        roomToken = enterRoomNative.token;

        // The master address is set only when the partner config has an ms entry with a non-empty
        // wssIp. Otherwise MasterServerTask later fails with -6.
        if (partnerConfig != null && partnerConfig.ms != null && !TextUtils.isEmpty(partnerConfig.ms.wssIp)) {
            masterServerIpAddress = new LPIpAddress();
            masterServerIpAddress.url = partnerConfig.ms.url;
        }

        //update the ppt anim prefix url
        updateBaseAnimPptUrl();

        return null;
    }

    /**
     * Computes the diagonal in inches from pixels and dpi. For example, 1080x1920 at 440 dpi gives
     * 2.45 by 4.36 inches, about 5.0 inches, which is false. 1600x2560 at 320 dpi gives 5 by 8
     * inches, about 9.4 inches, which is true.
     */
    private boolean isLargeScreen(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float widthInch = metrics.widthPixels / metrics.xdpi;
        float heightInch = metrics.heightPixels / metrics.ydpi;
        double screenInch = Math.sqrt(Math.pow(widthInch, 2) + Math.pow(heightInch, 2));
        return screenInch >= 7;
    }

    /**
     * 将传递进来的JsonObject中的mobile_config、android_config中的字段放到JsonObject中
     *
     * @param jsonObject partnerConfigJsonObject
     */
    private void flattenConfigObject(JsonObject jsonObject) {
        // Copies each entry up into the same object, replacing top-level keys with the same name.
        // android_config is copied after mobile_config, so on a clash android wins. For example,
        // top-level x=1, mobile x=2 and android x=3 end as x=3.
        if (jsonObject.has("mobile_config")) {
            JsonObject mobileConfig = jsonObject.getAsJsonObject("mobile_config");
            for (Map.Entry<String, JsonElement> item : mobileConfig.entrySet()) {
                jsonObject.add(item.getKey(), item.getValue());
            }
        }

        if (jsonObject.has("android_config")) {
            JsonObject androidConfig = jsonObject.getAsJsonObject("android_config");
            for (Map.Entry<String, JsonElement> item : androidConfig.entrySet()) {
                jsonObject.add(item.getKey(), item.getValue());
            }
        }
    }

    //update the base url of the animated ppt webview from the partner config or the deploy type
    private void updateBaseAnimPptUrl() {

        // Uses the partner's url when one is given. Otherwise the prefix is "test-www" for the
        // Test deploy type and "www" for every other type. This reads LiveSDK.getDeployType(), not
        // this context's deployType.
        if (TextUtils.isEmpty(partnerConfig.livePPTWebviewUrl)) {
            String prefix = "www";
            switch (LiveSDK.getDeployType()) {
                case Test:
                    prefix = "test-".concat("www");
                    break;
                default:
                    break;
            }
            LPConstants.BASE_ANIM_PPT_URL = "https://".concat(prefix).concat(".liveroom.example/js-sdk/webview-v3/whiteboard/webview.html");
        } else {
            LPConstants.BASE_ANIM_PPT_URL = partnerConfig.livePPTWebviewUrl;
        }
    }

    /**
     * Adds a network check, then an entry task, then master login, then room login. Each later
     * task reads fields that an earlier one writes. The entry task uses the code when roomCode is
     * non-empty and the sign otherwise.
     */
    @Override
    public LPSDKTaskQueue createInitialTaskQueue(LPSDKTaskQueue.LPTaskQueueListener queueListener) {
        initialTaskQueue = new LPSDKTaskQueue(queueListener);
        initialTaskQueue.addTaskItem(new NetworkCheckTask(null));
        if (!TextUtils.isEmpty(roomCode)) {
            initialTaskQueue.addTaskItem(new EnterRoomByCodeTask(null));
        } else {
            initialTaskQueue.addTaskItem(new EnterRoomBySignTask(null));
        }
        initialTaskQueue.addTaskItem(new MasterServerTask(null));
        initialTaskQueue.addTaskItem(new RoomServerLoginTask(null));
        return initialTaskQueue;
    }

    @Override
    public LPSDKTaskQueue createRoomTaskQueue(LPSDKTaskQueue.LPTaskQueueListener queueListener) {
        // Master login is repeated only for rooms with a non-zero webRTCType. Otherwise room login
        // reuses the existing masterInfo.
        LPSDKTaskQueue retryQueue = new LPSDKTaskQueue(queueListener);
        if (roomInfo != null && roomInfo.webRTCType != 0) {
            retryQueue.addTaskItem(new MasterServerTask(null));
        }
        retryQueue.addTaskItem(new RoomServerLoginTask(null));
        return retryQueue;
    }

    @Override
    public LPSDKTaskQueue createChatTaskQueue(LPSDKTaskQueue.LPTaskQueueListener queueListener) {
        LPSDKTaskQueue retryQueue = new LPSDKTaskQueue(queueListener);
        retryQueue.addTaskItem(new ChatServerTask(null));
        return retryQueue;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    @Override
    public LPResRoomLoginModel getRoomLoginModel() {
        // Returns an empty model rather than null before login and after onDestroy.
        if (roomLoginModel == null) {
            roomLoginModel = new LPResRoomLoginModel();
        }
        return roomLoginModel;
    }

    @Override
    public LPResChatLoginModel getChatLoginModel() {
        if (chatLoginModel == null) {
            chatLoginModel = new LPResChatLoginModel();
        }
        return chatLoginModel;
    }

    @Override
    public LPEnterRoomNative getEnterRoomConfig() {
        return enterRoomNative;
    }

    @Override
    public LPFeatureConfig getFeatureConfig() {
        // Throws if called before applyEnterRoomConfig has stored enterRoomNative.
        return enterRoomNative.featureConfig;
    }

    @Override
    public LPMediaModel getMediaInfo() {
        if (mediaInfo == null) {
            mediaInfo = new LPMediaModel();
        }
        return mediaInfo;
    }

    @Override
    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return partnerConfig;
    }

    @Override
    public List<LPExpressionModel> getExpressions() {
        // Before the partner config exists, this returns a new empty list.
        return partnerConfig == null ? new ArrayList<>() : partnerConfig.expressions;
    }

    public void setCommentAvailable(boolean commentAvailable) {
        this.commentAvailable = commentAvailable;
    }

    @Override
    public boolean isCommentAvailable() {
        return commentAvailable;
    }

    public boolean isParentRoom() {
        return parentRoom;
    }

    @Override
    public LPGlobalViewModel getGlobalVM() {
        if (globalViewModel == null) {
            globalViewModel = new LPGlobalViewModel(this);
        }
        return globalViewModel;
    }

    @Override
    public LPMediaViewModel getMediaVM() {
        if (mediaViewModel == null) {
            mediaViewModel = new LPMediaViewModel(this);
        }
        return mediaViewModel;
    }

    public LPConstants.TemplateType getTemplateType() {
        return partnerConfig.templateName;
    }

    @Override
    public void setTeacherUser(LPUserModel user) {
        this.teacherUser = user;
    }

    @Override
    public String[] getAuditionEndInfo() {
        return new String[]{partnerConfig.auditionEndTip, partnerConfig.auditionEndLink};
    }

    @Override
    public LPUserModel getCurrentUser() {
        return currentUser;
    }

    @Override
    public LPUserModel getTeacherUser() {
        return teacherUser;
    }


    @Override
    public String getRoomToken() {
        return roomToken;
    }

    /**
     * Like the initial queue but without an entry task, so the stored config, user and token are
     * reused. It replaces initialTaskQueue so onDestroy and reconnect stop this queue.
     */
    LPSDKTaskQueue createReconnectTaskQueue(LPSDKTaskQueue.LPTaskQueueListener queueListener) {
        initialTaskQueue = new LPSDKTaskQueue(queueListener);
        initialTaskQueue.addTaskItem(new NetworkCheckTask(null));
        initialTaskQueue.addTaskItem(new MasterServerTask(null));
        initialTaskQueue.addTaskItem(new RoomServerLoginTask(null));
        return initialTaskQueue;
    }

    @Override
    public LPHubbleManager getHubbleManager() {
        if (hubbleManager == null) {
            hubbleManager = new LPHubbleManager(context, this);
        }
        return hubbleManager;
    }

    /**
     * Releases everything tied to the session: it stops the queue, tears down the view models and
     * both server clients, clears the logs and login models, ends the hubble session and destroys
     * the AV manager. currentUser, roomInfo, partnerConfig and enterRoomNative are kept.
     */
    @Override
    public void onDestroy() {
        pptLoadFailRecord.clear();
        // A queue still in its Initial state is not stopped.
        if (initialTaskQueue != null && initialTaskQueue.getState() != LPSDKTaskQueue.TaskQueueState.Initial) {
            initialTaskQueue.stop();
        }

        if (mediaViewModel != null) {
            mediaViewModel.stop();
            mediaViewModel = null;
        }

        if (globalViewModel != null) {
            globalViewModel.onDestroy();
            globalViewModel = null;
        }

        if (roomServerClient != null) {
            roomServerClient.disconnect();
            roomServerClient = null;
        }

        LPRxUtils.dispose(roomServerSubscription);

        if (chatServerClient != null) {
            chatServerClient.disconnect();
            chatServerClient = null;
        }

        if (debugLogs != null) {
            debugLogs.clear();
        }

        masterInfo = null;
        roomLoginModel = null;

        if (hubbleManager != null) {
            hubbleManager.exitRoom();
            hubbleManager.onDestroy();
            hubbleManager = null;
        }

        if (avManager != null) {
            avManager.destroy();
            avManager = null;
        }
        // Drops the launch listener so late task errors no longer reach it.
        launchListener = null;
    }

    /**
     * Stops the current queue and releases the clients, view models and AV manager. masterInfo,
     * roomLoginModel, the entry config and the user are kept, so a reconnect queue can reuse them.
     * chatLoginModel is cleared, so getChatLoginModel returns an empty model until chat logs in
     * again.
     */
    void reconnect() {

        if (initialTaskQueue != null && initialTaskQueue.getState() != LPSDKTaskQueue.TaskQueueState.Initial) {
            initialTaskQueue.stop();
        }

        LPRxUtils.dispose(roomServerSubscription);

        if (avManager != null) {
            avManager.destroy();
            avManager = null;
        }
        if (globalViewModel != null) {
            globalViewModel.onDestroy();
            globalViewModel = null;
        }
        if (mediaViewModel != null) {
            mediaViewModel.stop();
            mediaViewModel = null;
        }

        if (roomServerClient != null) {
            roomServerClient.disconnect();
            roomServerClient = null;
        }

        if (chatServerClient != null) {
            chatServerClient.disconnect();
            chatServerClient = null;
        }

        if (chatLoginModel != null) {
            chatLoginModel = null;
        }
    }


    /**
     * Releases the same connections and objects as reconnect but leaves initialTaskQueue running.
     */
    void releaseConnections() {
        LPRxUtils.dispose(roomServerSubscription);

        if (chatLoginModel != null) {
            chatLoginModel = null;
        }

        if (mediaViewModel != null) {
            mediaViewModel.stop();
            mediaViewModel = null;
        }

        if (globalViewModel != null) {
            globalViewModel.onDestroy();
            globalViewModel = null;
        }

        if (roomServerClient != null) {
            roomServerClient.disconnect();
            roomServerClient = null;
        }

        if (chatServerClient != null) {
            chatServerClient.disconnect();
            chatServerClient = null;
        }

        if (avManager != null) {
            avManager.destroy();
            avManager = null;
        }
    }

    // switch the current user and room between the entered room and its parent room
    public void switchClassRoom() {
        // Only rewrites the user, room and token fields and does not reconnect. When parentRoom is
        // true, the values return to those given at entry. Otherwise they move to the parent
        // room's values.
        if (parentRoom) {
            currentUser.groupId = getEnterRoomConfig().userData.groupId;
            currentUser.name = getEnterRoomConfig().userData.name;
            currentUser.number = resolveUserNumber(getEnterRoomConfig().userData.number);
            currentUser.avatar = getEnterRoomConfig().userData.avatar;
            currentUser.type = getEnterRoomConfig().userData.type;
            roomInfo = getEnterRoomConfig().roomInfo;
            roomToken = getEnterRoomConfig().token;
        } else {
            LPEnterRoomNative.LPEnterRoomParentUser parentUser = getEnterRoomConfig().parentRoomInfo.enterRoomParentUser;
            currentUser.groupId = parentUser.groupId;
            // The parent's number is used unless it is empty or "0". In that case the current
            // number is kept, and it then goes through resolveUserNumber.
            currentUser.number = resolveUserNumber(!TextUtils.isEmpty(parentUser.number) &&
                    !"0".equals(parentUser.number) ? parentUser.number : currentUser.number);
            currentUser.avatar = parentUser.avatar;
            currentUser.type = parentUser.type;
            currentUser.name = parentUser.name;
            roomInfo = getEnterRoomConfig().parentRoomInfo.parentRoomInfo;
            roomToken = parentUser.token;
        }
        // Cleared because the teacher seen belongs to the room being left.
        teacherUser = null;
    }

    @Override
    public void setErrorListener(OnLiveRoomListener errorListener) {
        this.roomErrorListener = errorListener;
    }

    @Override
    public OnLiveRoomListener getRoomErrorListener() {
        // Without a registered listener, errors are only logged, using a listener created once and
        // kept.
        if (roomErrorListener == null) {
            roomErrorListener = new OnLiveRoomListener() {
                @Override
                public void onError(LPError error) {
                    Log.e("LiveRoomError", "code:" + error.getCode() + " message:" + error.getMessage());
                }
            };
        }
        return roomErrorListener;
    }

    @Override
    public void setLaunchListener(LPLaunchListener launchListener) {
        this.launchListener = launchListener;
    }

    @Override
    public void setGroupId(int groupId) {
        currentUser.groupId = groupId;
    }

    @Override
    public boolean isAudition() {
        return currentUser.isAudition;
    }

    @Override
    public boolean isGroupTeacherOrAssistant() {
        if (currentUser == null) {
            return false;
        }
        // A teacher or assistant counts as a group teacher or assistant only when groupId is
        // non-zero. The room-wide checks below require groupId 0.
        return (currentUser.getType() == LPUserType.Teacher || currentUser.getType() == LPUserType.Assistant) && currentUser.groupId != 0;
    }

    public boolean isTeacher() {
        return currentUser != null && currentUser.getType() == LPUserType.Teacher && currentUser.groupId == 0;
    }

    public boolean isAssistant() {
        return currentUser != null && currentUser.getType() == LPUserType.Assistant && currentUser.groupId == 0;
    }

    @Override
    public LPUserType getRole() {
        return getCurrentUser().type;
    }

    @Override
    public boolean isTeacherOrAssistant() {
        if (currentUser == null) {
            return false;
        }
        return (currentUser.getType() == LPUserType.Teacher || currentUser.getType() == LPUserType.Assistant) && currentUser.groupId == 0;
    }

    /**
     * True only when pureWebrtcLargeClass is 0, the room is Multi with a non-zero webRTCType, and
     * the user is a student or assistant. Teachers therefore always get false.
     */
    @Override
    public boolean isSupportMixStreaming() {
        boolean supportMixStreaming = false;
        if (partnerConfig.pureWebrtcLargeClass == 0) {
            if (roomInfo.roomType == LPRoomType.Multi && roomInfo.webRTCType != 0) {
                if (currentUser.type == LPUserType.Student || currentUser.type == LPUserType.Assistant) {
                    supportMixStreaming = true;
                }
            }
        }

        return supportMixStreaming;
    }

    @Override
    public boolean isGroupLive() {
        return roomInfo.isGroupLive != 0 || roomInfo.newGroupLive != 0;
    }

    /**
     * Checks run in this order: NewSmallGroup rooms give true, then a non-zero isGroupLive gives
     * false. Only after those does newGroupLive 1 or 2, together with liveClassSwitchKeepGroupNew
     * set to 1, give true.
     */
    @Override
    public boolean enableGroupUsersPublic() {
        if (roomInfo.roomType == LPRoomType.NewSmallGroup) {
            return true;
        }

        if (roomInfo.isGroupLive != 0) {
            return false;
        }

        if (roomInfo.newGroupLive == 2 || roomInfo.newGroupLive == 1) {
            if (partnerConfig.liveClassSwitchKeepGroupNew == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * False for NewSmallGroup rooms and for room-wide teachers or assistants. Otherwise it is true
     * only when the room's enableGroupUsersPublic is 0.
     */
    @Override
    public boolean enableMyGroupUsersPublish() {
        if (getRoomInfo().roomType == LPRoomType.NewSmallGroup) {
            return false;
        }

        if (isTeacherOrAssistant()) {
            return false;
        }

        return roomInfo.enableGroupUsersPublic == 0;
    }

    @Override
    public boolean enableMultiWhiteboard() {
        // Any value other than the string "0", including null, enables multiple whiteboards.
        return !"0".equals(partnerConfig.enableMultiWhiteboard);
    }


    @Override
    public boolean isGenerateCourseReport() {
        // Returns false before the partner config exists, rather than throwing.
        return partnerConfig != null && partnerConfig.enableGenerateCourseExp == 1;
    }

}
