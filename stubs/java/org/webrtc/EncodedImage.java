// Stand-in for WebRTC's encoded image.
package org.webrtc;

public class EncodedImage {
}
