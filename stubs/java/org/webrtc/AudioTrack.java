// Stand-in for WebRTC's audio track: carries silence.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
}
