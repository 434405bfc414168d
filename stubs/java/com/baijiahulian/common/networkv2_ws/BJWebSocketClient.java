// Stand-in for the vendor websocket wrapper (not served): an okhttp websocket that queues text frames
// until it is connected and then sends them in order.
package com.baijiahulian.common.networkv2_ws;

import com.baijiahulian.common.networkv2.BJNetworkClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class BJWebSocketClient {

    public enum State {Offline, Connecting, Connected}

    private final String clientName;
    private final BJNetworkClient networkClient;
    private final List<BJMessageBody> requestQueue = Collections.synchronizedList(new ArrayList<>());
    private BJWebSocketListener listener;
    private String address;
    private WebSocket webSocket;
    private State state = State.Offline;

    public BJWebSocketClient(String clientName, BJNetworkClient networkClient) {
        this.clientName = clientName;
        this.networkClient = networkClient;
    }

    public String getClientName() {
        return clientName;
    }

    public void setListener(BJWebSocketListener listener) {
        this.listener = listener;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public State getState() {
        return state;
    }

    public List<BJMessageBody> getRequestQueue() {
        return requestQueue;
    }

    public synchronized void connect() {
        if (state != State.Offline) return;
        setState(State.Connecting);
        webSocket = networkClient.getOkHttpClient().newWebSocket(new Request.Builder().url(address).build(), new Socket());
    }

    public synchronized void disconnect() {
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
        requestQueue.clear();
        if (state != State.Offline) setState(State.Offline);
    }

    public void sendMessage(String message) {
        BJMessageBody body = new BJMessageBody(message);
        requestQueue.add(body);
        flush();
    }

    private void flush() {
        BJMessageBody failed = null;
        synchronized (this) {
            while (state == State.Connected && !requestQueue.isEmpty()) {
                BJMessageBody body = requestQueue.get(0);
                if (!webSocket.send(body.getContent())) {
                    failed = body;
                    break;
                }
                requestQueue.remove(body);
            }
        }
        if (failed != null && listener != null) listener.onSentMessageFailure(this, failed);
    }

    private void setState(State state) {
        this.state = state;
        if (listener != null) listener.onStateChanged(this, state);
    }

    private class Socket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (BJWebSocketClient.this) {
                if (socket != webSocket) return;
                setState(State.Connected);
            }
            flush();
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (socket == webSocket && listener != null) listener.onMessage(BJWebSocketClient.this, text);
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            if (socket == webSocket && listener != null) listener.onMessage(BJWebSocketClient.this, bytes);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            if (!lost(socket)) return;
            if (listener != null) listener.onClose(BJWebSocketClient.this);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            if (!lost(socket)) return;
            if (listener != null) listener.onFailure(BJWebSocketClient.this, t);
        }

        /** The socket ended by itself (not through disconnect): the client goes offline. */
        private boolean lost(WebSocket socket) {
            synchronized (BJWebSocketClient.this) {
                if (socket != webSocket) return false;
                webSocket = null;
                setState(State.Offline);
                return true;
            }
        }
    }
}
