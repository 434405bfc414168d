// Stand-in for the live room's remote log (Aliyun log service, which can't be had here): the lines
// go to the local log, tagged with the room they belong to.
package com.baijiayun.livecore.alilog;

import android.content.Context;

import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.LPLogger;

public class AliYunLogHelper {

    private static final AliYunLogHelper instance = new AliYunLogHelper();

    private String roomId = "";

    public static AliYunLogHelper getInstance() {
        return instance;
    }

    public void setDefaultConfig(Context context) {
    }

    public void setConfig(String url, int level) {
    }

    public void setTopic(String topic) {
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setLiveRoomInfo(String roomId, String signature, IUserModel user) {
        this.roomId = roomId;
    }

    public void setLiveRoomInfo(String code, IUserModel user) {
        this.roomId = code;
    }

    public void addDebugLog(String message) {
        LPLogger.d("AliYunLog", roomId + " " + message);
    }

    public void addErrorLog(String message) {
        LPLogger.e("AliYunLog", roomId + " " + message);
    }

    public void addVerboseLog(String message) {
        LPLogger.d("AliYunLog", roomId + " " + message);
    }

    public void onDestroy() {
        roomId = "";
    }
}
