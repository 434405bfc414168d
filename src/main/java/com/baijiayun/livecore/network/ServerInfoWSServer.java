/*
 * Sends one server-info request over a websocket and exposes the typed reply as a cached
 * Observable delivered on the Android main thread. When a connection fails, onFailure steps
 * through the backup address list, advancing backupIndex cyclically and reconnecting, until
 * reconnectCount reaches the number of backups. After that, each failure is pushed to
 * failureSubject instead. That subject is created only by getFailureSubject, so failures are
 * reported only once a caller has obtained it. The request itself is built as a JSON frame and
 * handed to the base class through sendLoginRequest.
 */
package com.baijiayun.livecore.network;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPObservable;
import com.baijiayun.livecore.utils.LPWSResponseEmitter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ServerInfoWSServer extends LPWSServer {
    private static final String serverInfoRequestType = "server_info_req";
    private static final String serverInfoResponseType = "server_info_res";

    /**
     * Created lazily by getFailureSubject; onFailure emits only when it already exists, so a
     * caller must fetch and subscribe before a final failure to hear of it.
     */
    private io.reactivex.subjects.PublishSubject<BJWebSocketClient> failureSubject;
    /**
     * Cached so that every caller shares one emitter chain instead of each call building its own.
     */
    private Observable<LPLoginModel> serverInfoObservable;

    public ServerInfoWSServer(String address, List<LPIpAddress> ipAddresses) {
        super(address, ipAddresses);
        setAddress(address);
        setClientName(ServerInfoWSServer.class.getSimpleName());
    }

    public io.reactivex.subjects.PublishSubject<BJWebSocketClient> getFailureSubject() {
        if (failureSubject == null) {
            failureSubject = io.reactivex.subjects.PublishSubject.create();
        }
        return failureSubject;
    }

    // region LPWSClientListener
    @Override
    public String getWSServerName() {
        return ServerInfoWSServer.class.getSimpleName();
    }

    @Override
    public void onFailure(BJWebSocketClient bjWebSocketClient, Throwable t) {
        // Retries stop once reconnectCount reaches the backup count. With 2 backups, failures at
        // counts 0 and 1 reconnect, and the failure at count 2 goes to failureSubject. With no
        // backups, the first failure is reported at once.
        if (reconnectCount >= backupIpAddrs.size()) {
            if (null != failureSubject) {
                failureSubject.onNext(bjWebSocketClient);
            }
        } else {
            if (backupIpAddrs.size() > 0)
                backupIndex = (backupIndex + 1) % backupIpAddrs.size();
            reconnectCount++;
            connect();

            AliYunLogHelper.getInstance().addErrorLog(getWSServerName() + " onFailure reconnectCount=" + reconnectCount + ", backupIndex=" + backupIndex);
        }
    }

    @Override
    public void onReconnect(BJWebSocketClient bjWebSocketClient) {
        // A reconnect signal from the client is answered by disconnecting; retrying here is driven
        // only by onFailure.
        disconnect();
    }

    @Override
    public void onStateChanged(BJWebSocketClient bjWebSocketClient, BJWebSocketClient.State state) {
        super.onStateChanged(bjWebSocketClient, state);
    }
    // endregion

    // region request
    public void sendServerInfoRequest(String classId, String parentClassId, String userNumber, LPConstants.LPUserType userType, int classType, int proxyLinkCapability, int proxyCapability
            , int tcpProxyCapability, int codec, int webrtcType, Map<Object, Object> msConfig, String partnerId) {
        JsonObject message = new JsonObject();
        message.addProperty("message_type", serverInfoRequestType);
        message.addProperty("class_id", classId);
        message.addProperty("teacher_number", userNumber);
        message.addProperty("user_type", userType.getType());
        message.addProperty("class_type", classType);
        message.addProperty("end_type", LPConstants.LPEndType.Android.getType());
        message.addProperty("link_capability", proxyLinkCapability);
        message.addProperty("udp_foreign_proxy", proxyCapability);
        message.addProperty("tcp_foreign_proxy", tcpProxyCapability);
        message.addProperty("audio_codec", codec);
        message.addProperty("webrtc_type", webrtcType);
        message.addProperty("partner_id", partnerId);
        // parent_class_id is added only when it is non-null and non-empty; otherwise the key is
        // absent from the frame.
        if (!TextUtils.isEmpty(parentClassId)) {
            message.addProperty("parent_class_id", parentClassId);
        }
        if (msConfig != null) {
            // The map is serialized to a string and parsed back so that ms_config nests as a JSON
            // object rather than a quoted string.
            JsonElement config = LPJsonUtils.jsonParser.parse(LPJsonUtils.gson.toJson(msConfig));
            message.add("ms_config", config);
        }
        String stringMessage = LPJsonUtils.toString(message);
        sendLoginRequest(stringMessage);
        AliYunLogHelper.getInstance().addVerboseLog(getWSServerName() + " sendLoginRequest " + stringMessage);
    }
    // endregion

    // region response
    public Observable<LPLoginModel> getServerInfoObservable() {
        if (serverInfoObservable == null) {
            // The emitter is bound to this server and keyed to serverInfoResponseType, and its
            // results are observed on the main thread.
            serverInfoObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPLoginModel.class, serverInfoResponseType))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
        return serverInfoObservable;
    }
    // endregion

}
