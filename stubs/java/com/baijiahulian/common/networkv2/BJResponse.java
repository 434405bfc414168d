// Stand-in for the vendor network wrapper's response (not served): an okhttp response whose body is read once.
package com.baijiahulian.common.networkv2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class BJResponse {

    private final Response response;
    private String responseString;

    public BJResponse(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public Map<String, List<String>> headers() {
        return response.headers().toMultimap();
    }

    public synchronized String getResponseString() throws IOException {
        if (responseString == null && response.body() != null) {
            responseString = response.body().string();
        }
        return responseString;
    }
}
