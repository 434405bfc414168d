// Stand-in for WebRTC's data channel.
package org.webrtc;

public class DataChannel {
    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    /**
     * Starts open here, while a WebRTC channel starts out connecting.
     */
    private State state = State.OPEN;

    public State state() {
        return state;
    }

    public void close() {
        state = State.CLOSED;
    }
}
