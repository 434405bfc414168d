/*
 * Routes each incoming text frame on one websocket client to the listener registered for its
 * message_type, parsing the frame into that listener's model class. The constructor creates the
 * client with this object as its listener, and connect() picks the main or a backup address at the
 * moment it is called. Listeners live in a ConcurrentHashMap, so they can be added or removed from
 * another thread while frames are being dispatched. The binary-frame, state, close, failure and
 * reconnect callbacks do nothing here and are left for subclasses to override.
 */
package com.baijiayun.livecore.network;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2_ws.BJMessageBody;
import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiahulian.common.networkv2_ws.BJWebSocketListener;
import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

/**
 * One websocket to a live server. Frames are JSON objects routed by message_type to the listener
 * registered for that type. The socket goes to the main address, or to the backup address at
 * backupIndex once a subclass has stepped it past -1.
 */
public abstract class LPWSServer implements BJWebSocketListener {

    protected BJWebSocketClient wsClient;
    protected List<LPIpAddress> backupIpAddrs = new ArrayList<>();
    /**
     * -1 selects the main address. getCurrentIpAddress uses a backup only while this index is
     * within 0..size-1, and nothing in this class changes it.
     */
    protected int backupIndex = -1;
    protected int reconnectCount = 0;
    protected Map<String, ResponseListener> responseListeners = new ConcurrentHashMap<>();
    private String address;
    /**
     * Initialised to the runtime subclass's simple name before the constructor body runs, which is
     * the name wsClient receives.
     */
    private String clientName = getClass().getSimpleName();

    public LPWSServer() {
        // The name is handed over once here, so a later setClientName call changes only the field,
        // not the client's name.
        wsClient = new BJWebSocketClient(clientName, new BJNetworkClient.Builder().build());
        wsClient.setListener(this);
    }

    public LPWSServer(String url, List<LPIpAddress> backupIpAddrs) {
        this();
        setAddress(url);
        setBackupIpAddrs(backupIpAddrs);
    }

    public LPWSServer(String host, int port, ArrayList<LPIpAddress> backupIpAddrs) {
        // The port is appended only when positive. For example, host "h" with port 8080 gives
        // "h:8080", while port 0 gives just "h".
        this(port > 0 ? host + ":" + port : host, backupIpAddrs);
    }

    public abstract String getWSServerName();

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBackupIpAddrs(List<LPIpAddress> backupIpAddrs) {
        // Null becomes an empty list, so size() in getCurrentIpAddress always has a list to work
        // on. A non-null list is stored by reference.
        this.backupIpAddrs = backupIpAddrs == null ? new ArrayList<>() : backupIpAddrs;
    }

    public String getCurrentIpAddress() {
        if (backupIndex >= 0 && backupIndex < backupIpAddrs.size()) {
            LPIpAddress backup = backupIpAddrs.get(backupIndex);
            // A backup entry with an empty url falls back to its getAll() form.
            return TextUtils.isEmpty(backup.url) ? backup.getAll() : backup.url;
        }
        return address;
    }

    public void connect() {
        // The address is read again on every connect, so a changed backupIndex or address only
        // takes effect on the next connect.
        wsClient.setAddress(getCurrentIpAddress());
        wsClient.connect();
    }

    public void disconnect() {
        wsClient.disconnect();
    }

    public BJWebSocketClient.State getWSConnectionState() {
        return wsClient.getState();
    }

    public void sendLoginRequest(String message) {
        wsClient.sendMessage(message);
    }

    public void addResponseListener(String messageType, Class clazz, OnResponseModelListener listener) {
        // put replaces any earlier entry, so each message type has at most one listener.
        responseListeners.put(messageType, new ResponseListener(clazz, listener));
    }

    public void removeResponseListener(String messageType) {
        responseListeners.remove(messageType);
    }

    /** Frames of these types go to the verbose log. */
    public boolean isImportantMessage(String messageType) {
        // For example, "login_res" matches on its suffix and "class_start" matches on "class_".
        return messageType.endsWith("_res") || messageType.contains("login") || messageType.contains("class_");
    }

    @Override
    public void onMessage(BJWebSocketClient client, String text) {
        JsonObject data = LPJsonUtils.toJsonObject(text);
        String messageType = data.get("message_type").getAsString();
        ResponseListener l = responseListeners.get(messageType);
        // A frame with no registered type, or with a null class, is logged and dropped.
        if (l == null || l.clazz == null) {
            LPLogger.d(getWSServerName(), "no listener: " + messageType);
            return;
        }
        Object model;
        // The LPJsonModel class gets the raw JsonObject wrapped without parsing. Any other class
        // is parsed through LPJsonUtils.
        if (LPJsonModel.class.equals(l.clazz)) {
            LPJsonModel jsonModel = new LPJsonModel();
            jsonModel.data = data;
            model = jsonModel;
        } else {
            model = LPJsonUtils.parseJsonObject(data, (Class<? extends LPDataModel>) l.clazz);
        }
        // A null listener still causes the model to be built, but it is not delivered anywhere.
        if (l.listener != null) {
            l.listener.onResponseModel(model);
        }
    }

    @Override
    public void onMessage(BJWebSocketClient client, ByteString bytes) {
    }

    @Override
    public void onStateChanged(BJWebSocketClient client, BJWebSocketClient.State state) {
    }

    @Override
    public void onClose(BJWebSocketClient client) {
    }

    @Override
    public void onFailure(BJWebSocketClient client, Throwable t) {
    }

    @Override
    public void onSentMessageFailure(BJWebSocketClient client, BJMessageBody body) {
    }

    @Override
    public void onReconnect(BJWebSocketClient client) {
    }
}
