/*
 * Sends statistics GET requests through a shared request manager, with the stored user agent as a
 * header. release cancels this client's outstanding calls and detaches the manager.
 */
package app.playback.stats;

import android.text.TextUtils;

import app.network.RequestManagerHolder;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiayun.videoplayer.log.BJLog;

import java.util.HashMap;
import java.util.Map;

public class StatisticsClient {

    public BJNetRequestManager manager;

    public String userAgent;

    public StatisticsClient() {
        // The manager comes from a shared holder, so release cancels only the calls tagged with
        // this client instead of shutting the manager down.
        manager = RequestManagerHolder.getRequestManager();
    }

    /**
     * 发送请求
     */
    public void requestStatistics(String url, BJNetCallback callback) {
        if (TextUtils.isEmpty(url)) {
            BJLog.e("player statistics : ", "url is empty");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", userAgent);
        // Each call is tagged with this client so that release can cancel it.
        manager.newGetCall(url, headers).executeAsync(this, callback);
    }

    public void release() {
        if (manager != null) {
            manager.cancelCalls(this);
            manager = null;
        }
    }


    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
