// Stand-in for the native AV engine's per-stream info: the stream's url and user.
package com.baijia.baijiashilian.liveplayer;

import java.util.HashMap;
import java.util.Map;

public class LivePlayerInfo {
    private final Map<Object, Object> playInfo = new HashMap<>();

    public Map<Object, Object> getPlayInfoObject() {
        return playInfo;
    }
}
