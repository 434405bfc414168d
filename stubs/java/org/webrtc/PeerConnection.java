// Stand-in for WebRTC's peer connection: the streams it carries and the candidates it was given; ICE is done at once.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class PeerConnection {
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public static class IceServer {
    }

    private final List<MediaStream> streams = new ArrayList<>();
    private final List<IceCandidate> candidates = new ArrayList<>();

    public boolean addStream(MediaStream stream) {
        return streams.add(stream);
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        return candidates.add(candidate);
    }

    /**
     * Always COMPLETE here; WebRTC's connection starts at NEW.
     */
    public IceGatheringState iceGatheringState() {
        return IceGatheringState.COMPLETE;
    }

    public void dispose() {
        streams.clear();
        candidates.clear();
    }
}
