// Stand-in for the vendor network wrapper's request maker (not served): builds okhttp calls, cancels them by tag.
package com.baijiahulian.common.networkv2;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class BJNetRequestManager {

    private final BJNetworkClient client;

    public BJNetRequestManager(BJNetworkClient client) {
        this.client = client;
    }

    public BJNetCall newPostCall(String url, BJRequestBody body, Map<String, String> headers) {
        return new BJNetCall(client.getOkHttpClient(), request(url, headers).post(body.getRequestBody()));
    }

    public BJNetCall newGetCall(String url, Map<String, String> headers) {
        return new BJNetCall(client.getOkHttpClient(), request(url, headers).get());
    }

    /** The caller writes the body to the file. */
    public BJNetCall newDownloadCall(String url, File file, Map<String, String> headers) {
        return newGetCall(url, headers);
    }

    public void cancelCalls(Object tag) {
        for (Call call : client.getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    private static Request.Builder request(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getValue() != null) builder.header(e.getKey(), e.getValue());
            }
        }
        return builder;
    }
}
