/*
 * Checks RetryController's shouldRetry rule against a client whose interceptor answers every call
 * with an empty 200. A retry is allowed only when a request is set, retryCount is below the limit
 * and the request has not been executed; an executed call counts as active.
 */
package com.nj.baijiayun.lib_http.retry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RetryControllerTest {

    /** Answers every call itself, so executing one needs no server. */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
            .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(ResponseBody.create(MediaType.parse("text/plain"), "")).build()).build();

    /**
     * A new Call each time, because an OkHttp Call can be executed only once.
     */
    private Call call() {
        return client.newCall(new Request.Builder().url("http://app.test/").build());
    }

    @Test
    public void retriesOnlyAnIdleRequestWithinTheLimit() throws Exception {
        RetryController controller = new RetryController(client, 2);
        assertFalse("no request set", controller.shouldRetry());

        controller.setRequest(call());
        assertTrue(controller.shouldRetry());
        // retryCount is written directly; with a limit of 2, a count of 2 is no longer below it,
        // so retrying stops.
        controller.retryCount = 2;
        assertFalse("limit reached", controller.shouldRetry());

        controller.retryCount = 0;
        Call executed = call();
        // Executing and closing the response marks this call as executed.
        executed.execute().close();
        controller.setRequest(executed);
        assertTrue(controller.hasActiveRequest());
        assertFalse(controller.shouldRetry());
        // A controller with limit 0 and no request also refuses.
        assertFalse(new RetryController(client, 0).shouldRetry());
    }
}
