// Stand-in for WebRTC's peer connection factory: makes streams, tracks and sources, and a peer
// connection only for a video codec its encoder and decoder factories support (any codec without them).
package org.webrtc;

import java.util.HashMap;
import java.util.List;

public class PeerConnectionFactory {
    private final VideoEncoderFactory encoderFactory;
    private final VideoDecoderFactory decoderFactory;

    public PeerConnectionFactory(VideoEncoderFactory encoderFactory, VideoDecoderFactory decoderFactory) {
        this.encoderFactory = encoderFactory;
        this.decoderFactory = decoderFactory;
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream();
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(source);
    }

    public AudioTrack createAudioTrack(String id) {
        return new AudioTrack();
    }

    /** @return null when the codec can't be both encoded and decoded here */
    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, String videoCodec) {
        VideoCodecInfo info = new VideoCodecInfo(videoCodec, new HashMap<>());
        if (encoderFactory != null && encoderFactory.createEncoder(info) == null) return null;
        if (decoderFactory != null && decoderFactory.createDecoder(info) == null) return null;
        return new PeerConnection();
    }
}
