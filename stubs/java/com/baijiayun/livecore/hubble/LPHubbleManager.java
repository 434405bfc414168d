// Stand-in for the live room's analytics uploader (a remote statistics service that can't be had
// here): it keeps the enter-room timings and logs each report locally.
package com.baijiayun.livecore.hubble;

import android.content.Context;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPHeartBeatModel;
import com.baijiayun.livecore.utils.LPLogger;

import java.util.HashMap;
import java.util.Map;

public class LPHubbleManager {

    private static final String TAG = "Hubble";

    private final Map<String, String> enterRoomPayload = new HashMap<>();

    public LPHubbleManager(Context context, LPSDKContext sdkContext) {
    }

    public void initLiveRoom(LiveRoom liveRoom) {
    }

    public void enterRoomPayloadPut(String key, String value) {
        enterRoomPayload.put(key, value);
    }

    public void enterRoom() {
        LPLogger.d(TAG, "enter room " + enterRoomPayload);
    }

    public void exitRoom() {
        LPLogger.d(TAG, "exit room");
    }

    public void onHeartbeat(LPHeartBeatModel heartBeatModel, int linkCount) {
    }

    public void onNewHeartbeat(int selfLagCount, int otherLagCount, int upCount, int downCount) {
    }

    public void onMediaServerChange(int type, boolean isAudio, String fromIp, String toIp, int isDown, LPConstants.LPLinkType linkType) {
        LPLogger.d(TAG, "media server change " + fromIp + " -> " + toIp);
    }

    public void onUDPDownBlock(boolean isAudio, String serverIp, String userId, int lag, LPConstants.LPLinkType linkType) {
    }

    public void onUpLoadBlock(String lagStatus, String videoDefinition, String linkType, String tag, String uplinkTag,
                              int selfLagCount, int otherLagCount, int upCount, int downCount) {
    }

    public void onUpLoadFail(int errorType, String videoDefinition, String linkType, String upTag,
                             int selfLagCount, int otherLagCount, int upCount, int downCount) {
        LPLogger.d(TAG, "upload fail " + errorType);
    }

    public void onDestroy() {
        enterRoomPayload.clear();
    }
}
