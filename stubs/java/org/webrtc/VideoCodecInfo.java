// Stand-in for WebRTC's codec description: its name.
package org.webrtc;

import java.util.Map;

public class VideoCodecInfo {
    public final String name;

    /**
     * The params are dropped here. WebRTC's codec info keeps them.
     */
    public VideoCodecInfo(String name, Map<String, String> params) {
        this.name = name;
    }
}
