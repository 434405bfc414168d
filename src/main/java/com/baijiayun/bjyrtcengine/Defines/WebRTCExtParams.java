/*
 * Holds the engine's extension settings: per-resolution audio and video parameters, log server
 * addresses, the keyframe interval and the auto-switch settings. Both lists start as empty lists
 * rather than null.
 */
package com.baijiayun.bjyrtcengine.Defines;

import java.util.ArrayList;
import java.util.List;

/**
 * Extension parameters of the engine read from the room's webrtc_info by BaseAdapter.parseWebrtcExt.
 */
public class WebRTCExtParams {
    public List<AVParams> mAVParams = new ArrayList<>();
    public List<String> mLogServersUrl = new ArrayList<>();
    public int videoKeyframeInterval;
    public boolean enableAutoSwitch;
    public String autoSwitchThreshold;

    public static class AVParams {
        public String resolutionName;
        public int width;
        public int height;
        public int frameRate;
        public int minBitrate;
        public int maxBitrate;
        public int audioBitrate;
    }
}
