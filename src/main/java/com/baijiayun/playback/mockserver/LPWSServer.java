/*
 * Wraps a secure WebSocket client and routes each incoming JSON text message to a handler chosen
 * by the message's "message_type" field. The handler parses the message into its model class and
 * passes the result to its listener. Handlers are kept in a map keyed by message type. addHandler
 * replaces any earlier handler for a type, and removeHandler unsubscribes it, after which messages
 * of that type are logged and dropped. dispatchModelList does the same for a batch of signal items
 * in one callback. A copied list of fallback addresses is walked by a rotating index on each
 * reconnect.
 */
package com.baijiayun.playback.mockserver;

import playback.signal.selector.SignalItem;

import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2_ws.BJMessageBody;
import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiahulian.common.networkv2_ws.BJWebSocketListener;
import com.baijiayun.playback.bean.models.LPDataModel;
import com.baijiayun.playback.bean.models.LPIpAddress;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.videoplayer.log.BJLog;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

public abstract class LPWSServer implements BJWebSocketListener {

    /**
     * A ConcurrentHashMap lets handlers be added or removed while dispatch reads the map.
     */
    public ConcurrentHashMap<String, ResponseHandler> handlers = new ConcurrentHashMap<>();

    public BJWebSocketClient client;
    public List<LPIpAddress> ipAddresses;
    /**
     * The position in ipAddresses of the address in use; -1 means none has been picked yet, and
     * setAddresses resets it to -1.
     */
    public int addressIndex = -1;
    public int reconnectCount = 0;

    public LPWSServer() {
        this(null);
    }

    public LPWSServer(String url) {
        this(url, 0);
    }

    public LPWSServer(String host, int port) {
        this(host, port, null);
    }

    public LPWSServer(String host, int port, List<LPIpAddress> addresses) {
        BJNetworkClient networkClient = new BJNetworkClient.Builder()
                .setUnCheckCertificate(false)
                .build();
        client = new BJWebSocketClient(host, networkClient);
        client.setListener(this);
        if (port == 0) {
            client.setAddress("wss://" + host);
        } else {
            client.setAddress("wss://" + host + ":" + port);
        }
        setAddresses(addresses);
    }

    @Override
    public void onStateChanged(com.baijiahulian.common.networkv2_ws.BJWebSocketClient webSocketClient, com.baijiahulian.common.networkv2_ws.BJWebSocketClient.State state) {

    }

    @Override
    public void onMessage(com.baijiahulian.common.networkv2_ws.BJWebSocketClient webSocketClient, ByteString byteString) {

    }

    @Deprecated
    @Override
    public void onMessage(com.baijiahulian.common.networkv2_ws.BJWebSocketClient webSocketClient, String s) {
        // Only text frames are dispatched; the byte-frame overload above does nothing.
        JsonObject data = PBJsonUtils.toJsonObject(s);
        dispatchJsonMessage(webSocketClient, data);
    }

    @Override
    public void onClose(BJWebSocketClient webSocketClient) {
    }

    @Override
    public void onSentMessageFailure(com.baijiahulian.common.networkv2_ws.BJWebSocketClient webSocketClient, BJMessageBody body) {
    }

    @Override
    public void onReconnect(com.baijiahulian.common.networkv2_ws.BJWebSocketClient webSocketClient) {
        // The size check keeps the modulo away from a zero divisor. With 3 addresses the index
        // goes -1, 0, 1, 2, 0, and so on.
        if (ipAddresses.size() > 0) {
            addressIndex = (addressIndex + 1) % ipAddresses.size();
        }
        reconnectCount++;
    }

    public void dispatchJsonMessage(BJWebSocketClient webSocketClient, JsonObject data) {
        // Each dispatched message needs a "message_type" field to pick its handler.
        String messageType = data.get("message_type").getAsString();
        ResponseHandler responseHandler = handlers.get(messageType);

        if (responseHandler == null) {
            BJLog.w("已被取消订阅:" + PBJsonUtils.toString(data));
            // 已被取消订阅
            return;
        }

        // A handler registered with a null class consumes the message without calling its
        // listener.
        Class model = responseHandler.modelClass;
        if (model == null) {
            return;
        }

        LPDataModel dataModel = (LPDataModel) PBJsonUtils.parseJsonObject(data, model);

        // For LPJsonModel the parsed result is replaced by a wrapper around the raw JsonObject, so
        // the listener sees every field as received.
        if (LPJsonModel.class.equals(model)) {
            dataModel = new LPJsonModel();
            ((LPJsonModel) dataModel).data = data;
        }
        if (responseHandler.listener != null) {
            responseHandler.listener.onResponseModel(dataModel);
        }
    }

    public void dispatchModelList(BJWebSocketClient webSocketClient, List<? extends SignalItem> data, String messageType) {
        ResponseHandler responseHandler = handlers.get(messageType);

        if (responseHandler == null) {
            // 已被取消订阅
            BJLog.w("已被取消订阅:" + messageType);
            return;
        }
        Class model = responseHandler.modelClass;
        if (model == null) {
            return;
        }
        // One model is built per item, in input order; empty input still delivers an empty list.
        List<LPDataModel> models = new ArrayList<>();
        for (SignalItem item : data) {
            models.add((LPDataModel) PBJsonUtils.parseJsonObject(item.getJson(), model));
        }

        if (responseHandler.listener != null) {
            // The listener gets the whole list in one call, not one call per item.
            responseHandler.listener.onResponseModel(models);
        }
    }

    public void setAddresses(List<LPIpAddress> addresses) {
        if (addresses != null) {
            // The list is copied, so later changes to the caller's list do not affect rotation.
            ipAddresses = new ArrayList<>(addresses);
        } else {
            ipAddresses = new ArrayList<>();
        }
        addressIndex = -1;
    }

    public <T> void addHandler(Class<T> clazz, OnResponseModelListener<T> listener, String msgType) {
        ResponseHandler handler = new ResponseHandler();
        handler.modelClass = clazz;
        handler.listener = listener;
        // put overwrites any handler already registered for msgType, so each type has at most one
        // listener.
        handlers.put(msgType, handler);
    }

    public <T> void removeHandler(String msgType) {
        handlers.remove(msgType);
    }


    /**
     * Raw types here make the listener call in dispatch unchecked; the class passed to addHandler
     * must match the listener's type.
     */
    public static class ResponseHandler {
        public Class modelClass;
        public OnResponseModelListener listener;
    }

    public interface OnResponseModelListener<T> {
        void onResponseModel(T responseModel);

        void onError(Exception e);
    }

}
