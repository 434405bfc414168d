/*
 * Sends a JSON log body to a URL as an asynchronous POST, adding API-version, raw-size and
 * content-type headers. One request manager is built per instance and reused for every post.
 */
package app.playback.log;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2.BJRequestBody;
import com.baijiayun.videoplayer.log.BJLog;

import java.util.HashMap;
import java.util.Map;

public class LogHttpClient {

    public BJNetRequestManager manager;

    public LogHttpClient() {
        BJNetworkClient client = new BJNetworkClient.Builder()
                .setUnCheckCertificate(false)
                .build();
        // Created once here and reused by every postLog call on this instance.
        manager = new BJNetRequestManager(client);
    }

    /**
     * 发送请求
     */
    public void postLog(String url, String postParam, BJNetCallback callback) {
        // An empty url or body returns early, so the callback is never invoked in that case.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(postParam)) {
            BJLog.e("postParam or url is empty");
            return;
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("x-log-apiversion", "0.6.0");
        // The value is the string length in chars, e.g. a 120-character JSON string sends "120".
        headers.put("x-log-bodyrawsize", String.valueOf(postParam.length()));
        headers.put("Content-Type", "application/json");
        BJRequestBody body = BJRequestBody.createWithJson(postParam);
        // The call is tagged with this client as its owner, and the callback is invoked when a
        // response or failure arrives.
        manager.newPostCall(url, body, headers).executeAsync(this, callback);
    }
}
