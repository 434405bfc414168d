/*
 * Declares the entry point to the audio and video engine. init sets it up for the local user id
 * and a media server and returns an LPError. getPlayer and getRecorder hand out the playing side
 * and the publishing side. The remaining methods set an event listener, WebRTC stream statistics
 * and the default dual-stream type, and tell whether WebRTC is in use.
 */
package com.baijiayun.livecore.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.baijia.baijiashilian.liveplayer.LivePlayer;
import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.listener.OnWebrtcStreamStatsListener;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPVideoScreenshot;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.WebrtcDebugLog;
import com.baijiayun.livecore.wrapper.LPAVManager;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.impl.*;
import com.baijiayun.livecore.wrapper.listener.LPAVListener;
import com.baijiayun.livecore.wrapper.model.LPMediaServerInfoModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;

public interface LPAVManager {

    /**
     * The LPError returned is the outcome of setting up for this user and media server.
     */
    LPError init(int localUserId, LPMediaServerInfoModel mediaServerInfo);

    void setLPPlayerListener(LPAVListener avListener);

    void destroy();

    /**
     * Registers a listener for WebRTC stream statistics, which are reported at the given period.
     */
    void setOnWebrtcStreamStats(int period, OnWebrtcStreamStatsListener listener);

    /**
     * Sets which half of a dual stream remote videos use by default;
     * LPPlayer.setRemoteVideoStreamType chooses it per user.
     */
    void setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType type);

    boolean isUseWebRTC();

    LivePlayer getLivePlayer();

    LPPlayer getPlayer();

    LPRecorder getRecorder();
}
