/*
 * Declares the room-wide context that the live core's parts share. It exposes the Android context
 * and deploy type, the chat, room and web servers, the audio/video manager, the login and
 * enter-room models, the current and teacher users, the view models, and the error and launch
 * listeners. Several members come in get/set pairs over one value, such as the current PPT URL,
 * the group id, the teacher user and the error listener. Three factories build task queues for the
 * initial, room and chat stages, and each queue reports to the listener passed in. Role and
 * feature questions are answered as plain booleans.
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

public interface LPSDKContext {

    Context getContext();

    LPConstants.LPDeployType getDeployType();

    void updateDebugLog(String str);

    ArrayList<String> getDebugLog();

    /**
     * Its counterpart getPPTLoadFailRecord hands out a HashMap from String keys to Integer values.
     */
    void addPPTLoadFailUrl(String url);

    HashMap<String, Integer> getPPTLoadFailRecord();

    List<String> getBackupPicHosts();

    String getDefaultPicHost();

    String getCurrentPPTUrl();

    void setCurrentPPTUrl(String currentPPTUrl);

    ChatServer getChatServer();

    RoomServer getRoomServer();

    LPAVManager getAVManager();

    float getMicVolumeLevel();

    /**
     * A PublishSubject passes on only the values emitted after a subscriber joins, so a subscriber
     * must attach before the relogin it wants to hear.
     */
    io.reactivex.subjects.PublishSubject<Integer> getReLoginPublishSubject();

    LPRoomInfo getRoomInfo();

    /**
     * The LPLoginModel returned here carries the room, chat and proxy server addresses and the CDN
     * domains.
     */
    LPLoginModel getMasterInfo();

    LPIpAddress getMasterServerIpAddress();

    int getGroupId();

    String getVersion();

    String getPartnerId();

    LPWebServer getWebServer();

    /**
     * Each of these three factories returns a queue for its own stage, wired to the listener
     * given.
     */
    LPSDKTaskQueue createInitialTaskQueue(LPSDKTaskQueue.LPTaskQueueListener queueListener);

    LPSDKTaskQueue createRoomTaskQueue(LPSDKTaskQueue.LPTaskQueueListener queueListener);

    LPSDKTaskQueue createChatTaskQueue(LPSDKTaskQueue.LPTaskQueueListener queueListener);

    LPResRoomLoginModel getRoomLoginModel();

    LPResChatLoginModel getChatLoginModel();

    LPEnterRoomNative getEnterRoomConfig();

    LPFeatureConfig getFeatureConfig();

    LPMediaModel getMediaInfo();

    LPEnterRoomNative.LPPartnerConfig getPartnerConfig();

    List<LPExpressionModel> getExpressions();

    boolean isCommentAvailable();

    LPGlobalViewModel getGlobalVM();

    LPMediaViewModel getMediaVM();

    /**
     * Pairs with getTeacherUser, which returns the user set here.
     */
    void setTeacherUser(LPUserModel user);

    String[] getAuditionEndInfo();

    LPUserModel getCurrentUser();

    LPUserModel getTeacherUser();

    String getRoomToken();

    LPHubbleManager getHubbleManager();

    void onDestroy();

    /**
     * Pairs with getRoomErrorListener.
     */
    void setErrorListener(OnLiveRoomListener errorListener);

    OnLiveRoomListener getRoomErrorListener();

    void setLaunchListener(LPLaunchListener launchListener);

    /**
     * Pairs with getGroupId.
     */
    void setGroupId(int groupId);

    boolean isAudition();

    boolean isGroupTeacherOrAssistant();

    LPUserType getRole();

    boolean isTeacherOrAssistant();

    boolean isSupportMixStreaming();

    boolean isGroupLive();

    boolean enableGroupUsersPublic();

    boolean enableMyGroupUsersPublish();

    boolean enableMultiWhiteboard();

    boolean isGenerateCourseReport();
}
