// Stand-in for the vendor websocket wrapper (not served): an okhttp websocket that queues text frames
// until it is connected and then sends them in order. Everything it tells its listener arrives on the
// main thread, where the queue and the state are kept.
package com.baijiahulian.common.networkv2_ws;

import android.os.Handler;
import android.os.Looper;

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
    private final Handler main = new Handler(Looper.getMainLooper());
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

    public void connect() {
        if (state != State.Offline) return;
        setState(State.Connecting);
        webSocket = networkClient.getOkHttpClient().newWebSocket(new Request.Builder().url(address).build(), new SocketListener());
    }

    public void disconnect() {
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
        requestQueue.clear();
        if (state != State.Offline) setState(State.Offline);
    }

    public void sendMessage(String message) {
        requestQueue.add(new BJMessageBody(message));
        flush();
    }

    private void flush() {
        while (state == State.Connected && !requestQueue.isEmpty()) {
            BJMessageBody body = requestQueue.get(0);
            if (!webSocket.send(body.getContent())) {
                if (listener != null) listener.onSentMessageFailure(this, body);
                return;
            }
            requestQueue.remove(body);
        }
    }

    private void setState(State state) {
        this.state = state;
        if (listener != null) listener.onStateChanged(this, state);
    }

    /** Runs the socket's news on the main thread, for the socket still in use only. */
    private class SocketListener extends WebSocketListener {
        private void post(WebSocket socket, Runnable runnable) {
            main.post(() -> {
                if (socket == webSocket) runnable.run();
            });
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            post(socket, () -> {
                setState(State.Connected);
                flush();
            });
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            post(socket, () -> {
                if (listener != null) listener.onMessage(BJWebSocketClient.this, text);
            });
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            post(socket, () -> {
                if (listener != null) listener.onMessage(BJWebSocketClient.this, bytes);
            });
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            post(socket, () -> {
                lost();
                if (listener != null) listener.onClose(BJWebSocketClient.this);
            });
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            post(socket, () -> {
                lost();
                if (listener != null) listener.onFailure(BJWebSocketClient.this, t);
            });
        }

        /** The socket ended by itself (not through disconnect): the client goes offline. */
        private void lost() {
            webSocket = null;
            setState(State.Offline);
        }
    }
}
