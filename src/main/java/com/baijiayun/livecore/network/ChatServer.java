/*
 * Contract for the chat connection. The send calls push messages, revokes, single-user bans,
 * whole-room bans and translation requests, while the getters hand out streams of incoming
 * messages, translations and revocations. Incoming chat comes as a Flowable, and the rest as
 * Observables. The two sendMessage overloads differ in their extra payload: one takes hidden
 * key-value fields, the other an LPMessageDataModel.
 */
package com.baijiayun.livecore.network;

import android.text.TextUtils;
import com.baijiahulian.common.networkv2_ws.BJMessageBody;
import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiayun.livecore.ForbidAllModel;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.chatresponse.LPResChatLoginModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomForbidChatModel;
import com.baijiayun.livecore.utils.LPFlowable;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPWSResponseEmitterFlowable;
import com.google.gson.JsonObject;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public interface ChatServer {

    void sendMessage(String content, LPUserModel user, IUserModel toUser, String channel, HashMap<String, String> hidden);

    void requestMsgRevoke(String msgId, String msgFrom, String classId, String userId);

    /**
     * classId is a long here but a String in requestMsgRevoke and sendTranslateMessage.
     */
    void requestForbidChat(long classId, LPUserModel from, LPUserModel to, long duration);

    /**
     * duration is an int here, against a long in requestForbidChat.
     */
    void requestForbidAll(long classId, LPUserModel from, int group, int duration);

    void sendMessage(String content, LPMessageDataModel data, LPUserModel user, IUserModel toUser, String channel);

    /**
     * Names the message by id and gives the source and target languages.
     */
    void sendTranslateMessage(String content, String id, String classId, String userId, String fromLang, String toLang);

    Flowable<LPMessageModel> getObservableOfReceiveMessage();

    Observable<LPMessageTranslateModel> getObservableOfReceiveTranslateMessage();

    Observable<LPMessageRevoke> getObservableOfMsgRevoke();

    /**
     * Same LPMessageRevoke type as getObservableOfMsgRevoke, on a separate stream.
     */
    Observable<LPMessageRevoke> getObservableOfMsgRevokeRes();
}
