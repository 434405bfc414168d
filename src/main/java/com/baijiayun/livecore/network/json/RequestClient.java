package com.baijiayun.livecore.network.json;

import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2.BJRequestBody;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Posts to the web API. A BJResponse is handed over as it is; any other type is read from the
 * body with the converter. An HTTP error status fails the stream with an HttpException.
 */
public class RequestClient extends BJNetRequestManager {

    private final JsonConverter converter;

    public RequestClient(BJNetworkClient client, JsonConverter converter) {
        super(client);
        this.converter = converter;
    }

    public <T> Observable<T> post(String url, BJRequestBody body, Map<String, String> headers, Class<T> type) {
        // fromCallable runs the blocking call anew for every subscriber, on the subscribing
        // thread. Subscribe off the main thread.
        return Observable.fromCallable(() -> {
            BJResponse response = newPostCall(url, body, headers).executeSync(this);
            // A BJResponse is returned before the status check, so callers asking for it also get
            // error statuses.
            if (type == BJResponse.class) {
                return type.cast(response);
            }
            if (!response.isSuccessful()) {
                throw new HttpException(response.code(), response.message(), response.getResponse());
            }
            // Only successful responses reach the converter.
            return converter.jsonStringToModel(type, response.getResponseString());
        });
    }
}
