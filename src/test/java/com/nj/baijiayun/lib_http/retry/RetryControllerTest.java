package com.nj.baijiayun.lib_http.retry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stub.server.ApiServer;

public class RetryControllerTest {

    private final OkHttpClient client = new OkHttpClient();

    private Call call() {
        return client.newCall(new Request.Builder().url(ApiServer.start().url("/p3/none")).build());
    }

    @Test
    public void retriesOnlyAnIdleRequestWithinTheLimit() throws Exception {
        RetryController controller = new RetryController(client, 2);
        assertFalse("no request set", controller.shouldRetry());

        controller.setRequest(call());
        assertTrue(controller.shouldRetry());
        controller.retryCount = 2;
        assertFalse("limit reached", controller.shouldRetry());

        controller.retryCount = 0;
        Call executed = call();
        executed.execute().close();
        controller.setRequest(executed);
        assertTrue(controller.hasActiveRequest());
        assertFalse(controller.shouldRetry());
        assertFalse(new RetryController(client, 0).shouldRetry());
    }
}
