// Stand-in for Tencent's TXLivePlayer (native; the build leaves the served class out); the engine only
// configures it.
package com.tencent.rtmp;

import android.content.Context;

public class TXLivePlayer {
    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }
}
