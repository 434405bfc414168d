// Stand-in for Tencent's TXLivePlayer (native); the engine only configures it.
package stub.rtc;

import android.content.Context;

import com.tencent.rtmp.TXLivePlayConfig;

public class TXLivePlayer {
    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }
}
