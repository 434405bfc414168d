// Stand-in for WebRTC's codec status.
package org.webrtc;

public enum VideoCodecStatus { OK, ERROR }
