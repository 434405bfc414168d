/*
 * Chat client over a websocket that builds JSON frames for login, public and whisper messages,
 * revoke, forbid, translate and heartbeats, and exposes incoming message types as lazily cached
 * Flowable streams. sendLoginMessage stores classId, user and partnerId, which retryConnect reuses
 * to log in again after each reconnect, so a login must precede any retry. On failure, a timer
 * schedules retryConnect with a delay that grows from 1 to 5 seconds, and a retry only proceeds
 * while the room server is a connected WebSocketRoomServer. A heartbeat runs every 10 seconds
 * while the client is connected. Chat, data, revoke and translate sends are dropped in audition
 * mode.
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

public class WSChatServer extends LPWSServer implements ChatServer {
    private final static String TAG = "a";

    // region Client ==> Server
    private static final String heartBeatType = "heart_beat";//心跳包
    private static final String messageSendType = "message_send";//发送信息
    //Whisper
    private static final String whisperSendType = "message_whisper_send";//悄悄话的发送
    //translate
    private static final String translateSendType = "message_translate_send";//发送文本翻译请求
    //revoke
    private static final String revokeRequestType = "message_revoke_req";
    //forbid
    private static final String forbidChatType = "message_send_forbid_trigger";
    private static final String forbidAllType = "message_send_forbid_all_trigger";
    // endregion

    // region Server ==> Client
    private static final String messageReceiveType = "message_receive";//接收信息
    //Whisper
    private static final String whisperReceiveType = "message_whisper_receive";//接受悄悄话
    //translate
    private static final String translateReceiveType = "message_translate_receive";//收到文字翻译信息
    //revoke
    private static final String revokeResponseType = "message_revoke_res";
    private static final String revokeType = "message_revoke";
    //login
    private static final String loginRequestType = "login_req";
    private static final String loginResponseType = "login_res";
    // endregion

    private LPSDKContext sdkContext;

    /**
     * classId, partnerId and loginUser are saved by sendLoginMessage and replayed by retryConnect.
     * They stay null until the first login.
     */
    private String classId;//sendLoginMessage()时赋值
    private String partnerId;
    private LPUserModel loginUser;

    /**
     * Minimum gap between sent translate requests. A call inside this window is dropped, not
     * queued.
     */
    private static final int translateIntervalMillis = 1000;
    private long lastTranslateTimeMillis = 0;  //sendTranslateMessage()中更新，用于限制sendTranslateMessage的发送频率
    /**
     * Raised by one on each backup retry in retryConnect, up to 5. Only resetReconnectDelay sets
     * it back to 1.
     */
    private int reconnectDelaySeconds = 1;  //重连延迟（秒）
    /**
     * Non-null and not disposed while a retry timer is pending; onFailure checks this so that
     * timers never stack.
     */
    private io.reactivex.disposables.Disposable reconnectDisposable;
    private io.reactivex.disposables.Disposable heartBeatDisposable;

    private Flowable<LPMessageModel> receiveMessageObservable;
    private Flowable<LPMessageTranslateModel> translateReceiveObservable;
    private Flowable<LPMessageRevoke> msgRevokeObservable;
    private Flowable<LPMessageRevoke> msgRevokeResObservable;
    private Flowable<LPResChatLoginModel> loginObservable;

    public WSChatServer(String address, int port, ArrayList<LPIpAddress> backupIpAddrs, LPSDKContext sdkContext) {
        super(address, port, backupIpAddrs);
        this.sdkContext = sdkContext;
    }

    public WSChatServer(LPSDKContext sdkContext) {
        super();
        setClientName(WSChatServer.class.getSimpleName());
        this.sdkContext = sdkContext;
    }

    // region Request
    public void sendLoginMessage(String classId, LPUserModel loginUser, String partnerId) {
        this.classId = classId;
        this.loginUser = loginUser;
        this.partnerId = partnerId;

        JsonObject message = new JsonObject();
        message.addProperty("message_type", loginRequestType);
        message.addProperty("class_id", classId);
        message.addProperty("partner_id", partnerId);
        // The user model is serialized and parsed back so that it nests as a JSON object inside
        // the frame.
        message.add("user", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(loginUser)));
        sendRawMessage(LPJsonUtils.toString(message));
    }

    public void sendChatMessage(String content, IUserModel toUser, LPUserModel user, String channel, HashMap<String, String> hidden) {
        // In audition mode the message is dropped silently, with no log and no error.
        if (sdkContext.isAudition()) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("content", content);
        if (!TextUtils.isEmpty(channel))
            message.addProperty("channel", channel);
        // A null recipient makes a public message addressed to "-1" with type message_send.
        // Otherwise it becomes a whisper that carries the recipient's id, number and full model.
        if (toUser == null) {
            message.addProperty("to", "-1");
            message.addProperty("message_type", messageSendType);
        } else {
            message.addProperty("to", toUser.getUserId());
            message.addProperty("to_num", toUser.getNumber());
            message.add("to_user", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(toUser)));
            message.addProperty("message_type", whisperSendType);
        }
        message.add("from", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(user)));
        if (hidden != null) {
            message.add("hidden", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(hidden)));
        }
        sendRawMessage(LPJsonUtils.toString(message));
    }

    @Override
    public void sendMessage(String content, LPUserModel user, IUserModel toUser, String channel, HashMap<String, String> hidden) {
        sendChatMessage(content, toUser, user, channel, hidden);
    }

    @Override
    public void requestMsgRevoke(String msgId, String msgFrom, String classId, String userId) {
        if (sdkContext.isAudition()) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("message_type", revokeRequestType);
        message.addProperty("class_id", classId);
        message.addProperty("user_id", userId);
        message.addProperty("id", msgId);
        message.addProperty("from_uid", msgFrom);

        sendRawMessage(LPJsonUtils.toString(message));
    }

    @Override
    public void requestForbidChat(long classId, LPUserModel from, LPUserModel to, long duration) {
        // Unlike chat sends, forbid requests are not blocked in audition mode. The model is
        // converted to JSON first, and message_type is added afterwards.
        LPRoomForbidChatModel roomForbidChatModel = new LPRoomForbidChatModel();
        roomForbidChatModel.duration = duration;
        roomForbidChatModel.from = from;
        roomForbidChatModel.to = to;
        roomForbidChatModel.classId = String.valueOf(classId);
        JsonObject jsonObject = LPJsonUtils.toJsonObject(roomForbidChatModel);
        jsonObject.addProperty("message_type", forbidChatType);
        sendRawMessage(jsonObject.toString());
    }

    @Override
    public void requestForbidAll(long classId, LPUserModel from, int group, int duration) {
        ForbidAllModel model = new ForbidAllModel();
        model.from = from;
        model.group = group;
        model.duration = duration;
        model.classId = String.valueOf(classId);
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", forbidAllType);
        sendRawMessage(jsonObject.toString());
    }

    @Override
    public void sendMessage(String content, LPMessageDataModel data, LPUserModel user, IUserModel toUser, String channel) {
        if (sdkContext.isAudition()) {
            return;
        }

        // Without data, this delegates to the other overload with hidden set to null. With data,
        // no hidden field is ever sent.
        if (data == null) {
            sendMessage(content, user, toUser, channel, null);
        } else {
            JsonObject message = new JsonObject();
            // This type is kept for public messages and replaced with whisperSendType below when
            // toUser is non-null.
            message.addProperty("message_type", messageSendType);
            message.addProperty("content", content);
            if (!TextUtils.isEmpty(channel)) {
                message.addProperty("channel", channel);
            }
            if (toUser == null) {
                message.addProperty("to", "-1");
                message.addProperty("message_type", messageSendType);
            } else {
                message.addProperty("to", toUser.getUserId());
                message.addProperty("to_num", toUser.getNumber());
                message.add("to_user", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(toUser)));
                message.addProperty("message_type", whisperSendType);
            }
            message.add("from", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(user)));

            message.add("data", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(data)));

            sendRawMessage(LPJsonUtils.toString(message));
        }
    }

    @Override
    public void sendTranslateMessage(String content, String id, String classId, String userId, String fromLang, String toLang) {
        if (sdkContext.isAudition()) {
            return;
        }
        long current = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict. If the last send was at 10000 ms, calls at 10800 or 11000 are
        // dropped and a call at 11001 is sent. Dropped calls do not update the timestamp, so they
        // do not extend the wait.
        if (current - lastTranslateTimeMillis > translateIntervalMillis) {
            lastTranslateTimeMillis = current;
            JsonObject message = new JsonObject();
            message.addProperty("message_type", translateSendType);
            message.addProperty("class_id", classId);
            message.addProperty("user_id", userId);
            message.addProperty("id", id);
            message.addProperty("content", content);
            message.addProperty("from", fromLang);
            message.addProperty("to", toLang);
            sendRawMessage(LPJsonUtils.toString(message));
        } else
            LPLogger.w("sendTranslateMessage must be invoked only once in one seconds");
    }
    // endregion

    // region Response
    @Override
    public Flowable<LPMessageModel> getObservableOfReceiveMessage() {
        if (receiveMessageObservable == null) {
            // The public and whisper receive streams are merged so that subscribers get both as
            // LPMessageModel through one cached Flowable.
            Flowable<LPMessageModel> m1 = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMessageModel.class, messageReceiveType));
            Flowable<LPMessageModel> m2 = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMessageModel.class, whisperReceiveType));
            receiveMessageObservable = m1.mergeWith(m2);
        }
        return receiveMessageObservable;
    }

    @Override
    public Observable<LPMessageTranslateModel> getObservableOfReceiveTranslateMessage() {
        if (translateReceiveObservable == null) {
            translateReceiveObservable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMessageTranslateModel.class, translateReceiveType));
        }
        // The Flowable is built once. Each call returns a new toObservable wrapper over that same
        // source.
        return translateReceiveObservable.toObservable();
    }

    public Flowable<LPResChatLoginModel> getLoginObservable() {
        if (loginObservable == null) {
            loginObservable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResChatLoginModel.class, loginResponseType));
        }
        return loginObservable;
    }

    @Override
    public Observable<LPMessageRevoke> getObservableOfMsgRevoke() {
        if (msgRevokeObservable == null) {
            msgRevokeObservable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMessageRevoke.class, revokeType));
        }
        return msgRevokeObservable.toObservable();
    }

    @Override
    public Observable<LPMessageRevoke> getObservableOfMsgRevokeRes() {
        if (msgRevokeResObservable == null) {
            msgRevokeResObservable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMessageRevoke.class, revokeResponseType));
        }
        return msgRevokeResObservable.toObservable();
    }
    // endregion

    // region WSClientListener
    @Override
    public String getWSServerName() {
        return WSChatServer.class.getSimpleName();
    }

    @Override
    public void onFailure(BJWebSocketClient bjWebSocketClient, Throwable t) {
        // Only one retry can be pending. Failures that arrive while the timer runs are only
        // logged. The delay is read when the timer is created, so an increase made inside
        // retryConnect applies to the next failure.
        if (reconnectDisposable == null || reconnectDisposable.isDisposed()) {
            reconnectDisposable = Observable.timer(reconnectDelaySeconds, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::retryConnect);
        }
        AliYunLogHelper.getInstance().addErrorLog(getWSServerName() + " onFailure");
    }

    @Override
    public void onReconnect(BJWebSocketClient bjWebSocketClient) {
        disconnect();
    }

    @Override
    public void onSentMessageFailure(BJWebSocketClient bjWebSocketClient, BJMessageBody messageBody) {
        super.onSentMessageFailure(bjWebSocketClient, messageBody);
        // A failed login frame, recognized by the login_req substring, is removed and reinserted
        // at the head of the client's request queue. It therefore goes out first when sending
        // resumes and appears only once.
        if (messageBody.getContent().contains(loginRequestType)) {
            wsClient.getRequestQueue().remove(messageBody);
            wsClient.getRequestQueue().add(0, messageBody);
        }
    }

    @Override
    public void onStateChanged(BJWebSocketClient bjWebSocketClient, BJWebSocketClient.State state) {
        // Each transition to Connected starts a new heartbeat. Any other state disposes the
        // running heartbeat, if there is one.
        if (state == BJWebSocketClient.State.Connected)
            heartBeatDisposable = startHeartBeat();
        else if (heartBeatDisposable != null && !heartBeatDisposable.isDisposed()) {
            heartBeatDisposable.dispose();
        }
    }
    // endregion

    protected void sendHeartBeat() {
        JsonObject message = new JsonObject();
        message.addProperty("message_type", heartBeatType);
        sendRawMessage(LPJsonUtils.toString(message));
    }

    private io.reactivex.disposables.Disposable startHeartBeat() {
        // The first beat fires 10 seconds after subscription. onBackpressureDrop discards ticks if
        // the main-thread consumer falls behind, instead of buffering them.
        return Flowable.interval(10L, TimeUnit.SECONDS).onBackpressureDrop().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sendHeartBeat();
                    }
                });
    }

    private void retryConnect(Long l) throws Exception {
        // When the room server is not a websocket server or is not connected, this tick does
        // nothing and nothing reschedules it from here; only a later onFailure starts a new timer.
        if (sdkContext.getRoomServer() instanceof WebSocketRoomServer) {
            if (((WebSocketRoomServer) sdkContext.getRoomServer()).getWSConnectionState() == BJWebSocketClient.State.Connected) {
                // After every backup has been tried, the count resets to 0 and backupIndex to -1,
                // and the cycle restarts without raising the delay. With 2 backups and a reset
                // index, retries use index 0, then 1, and the third retry resets.
                if (reconnectCount >= backupIpAddrs.size()) {
                    reconnectCount = 0;
                    backupIndex = -1;
                    connect();
                    // Login is resent with the values stored by the most recent sendLoginMessage.
                    sendLoginMessage(classId, loginUser, partnerId);
                } else {
                    if (backupIpAddrs.size() > 0)
                        backupIndex = (backupIndex + 1) % backupIpAddrs.size();
                    reconnectCount++;
                    connect();
                    sendLoginMessage(classId, loginUser, partnerId);
                    // Over successive backup retries the delay grows 1, 2, 3, 4, 5 and then stays
                    // at 5.
                    if (reconnectDelaySeconds < 5) reconnectDelaySeconds++;
                }
            }
        }
    }

    /**
     * Sets the next retry delay back to 1 second. A timer that is already pending keeps its
     * original delay.
     */
    public void resetReconnectDelay() {
        reconnectDelaySeconds = 1;
    }

    public void sendRawMessage(String message) {
        // Before sending, the queue is scanned for pending bodies equal to this message. For login
        // frames, the first match is kept and later matches are removed. With two identical queued
        // logins, the second is dropped and then the new one is sent. Other messages are never
        // deduplicated.
        Iterator iterator = wsClient.getRequestQueue().iterator();
        int count = 0;
        while (iterator.hasNext()) {
            BJMessageBody body = (BJMessageBody) iterator.next();
            if (body.getContent().equals(message))
                if (message.contains(loginRequestType)) {
                    count++;
                    if (count > 1)
                        iterator.remove();
                }
        }
        LPLogger.d(TAG, "send signal" + message);
        wsClient.sendMessage(message);
    }
}
