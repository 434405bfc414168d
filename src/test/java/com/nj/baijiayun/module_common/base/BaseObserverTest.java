/*
 * Checks how SimplePresenter.submitRequest hands a reply to a BaseCallback, using Retrofit calls
 * against a local ApiServer whose routes are registered once for the class. A Recorder captures
 * either the data or the failure. run() pumps the Robolectric main looper until one of them is set
 * or five seconds pass, so replies posted to the main thread get delivered. The cases are a plain
 * success, a status-209 reply that posts LoginRequiredEvent and fails, an unrouted path whose HTTP
 * error is mapped to a message, and a detached presenter that must ignore a late reply.
 */
package com.nj.baijiayun.module_common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nj.baijiayun.basic.bus.EventBus;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.event.LoginRequiredEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import retrofit2.http.GET;
import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * Only ok and relogin get routes in server(); "p3/missing" has none, so the server answers it
     * with an HTTP error (404, by the assertion below).
     */
    interface Api {
        @GET("p3/ok")
        Observable<BaseResponse<String>> ok();

        @GET("p3/relogin")
        Observable<BaseResponse<String>> relogin();

        @GET("p3/missing")
        Observable<BaseResponse<String>> missing();
    }

    /**
     * Holds the outcome of one request; while both fields are null, nothing has arrived yet, which
     * is exactly what run's loop tests.
     */
    static class Recorder extends BaseCallback<BaseResponse<String>> {
        String data;
        Exception failure;

        @Override
        public void onFailure(Exception e) {
            failure = e;
        }

        @Override
        public void onSuccess(BaseResponse<String> response) {
            data = response.getData();
        }
    }

    /**
     * Runs once for the whole class, so every test shares this server and these two routes.
     */
    @BeforeClass
    public static void server() {
        ApiServer server = ApiServer.start();
        server.route("GET", "/p3/ok", request -> "hello");
        server.route("GET", "/p3/relogin", request -> {
            // The test expects the status code 209 and this message to reach the callback as a
            // failure carrying the same text.
            throw new ApiServer.ApiException(209, "logged in elsewhere");
        });
    }

    /**
     * The five-second bound keeps a missing reply from hanging the run: the fields stay null and
     * the caller's assertion fails instead.
     */
    private Recorder run(Observable<BaseResponse<String>> call) {
        Recorder recorder = new Recorder();
        new SimplePresenter().submitRequest(call, recorder);
        long end = System.currentTimeMillis() + 5000;
        while (recorder.data == null && recorder.failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recorder;
    }

    private Api api() {
        // Builds a fresh proxy on the shared HttpManager client for each test.
        return HttpManager.getInstance().getClient().create(Api.class);
    }

    @Test
    public void successPassesDataOn() {
        Recorder recorder = run(api().ok());
        assertEquals("hello", recorder.data);
        assertNull(recorder.failure);
    }

    @Test
    public void loginCodePostsEventAndFails() {
        List<Object> events = new ArrayList<>();
        // The default EventBus is shared, so the listener is removed in finally; otherwise it
        // would keep collecting events in later tests.
        Object subscription = EventBus.getDefault().register(LoginRequiredEvent.class, events::add);
        try {
            Recorder recorder = run(api().relogin());
            assertEquals("logged in elsewhere", recorder.failure.getMessage());
            assertEquals(1, events.size());
            assertNull(recorder.data);
        } finally {
            EventBus.getDefault().unregister(subscription);
        }
    }

    @Test
    public void httpErrorGoesThroughErrorMapper() {
        Recorder recorder = run(api().missing());
        // The mapper's message carries the status code, and the original retrofit2.HttpException
        // stays reachable as its cause.
        assertEquals("网络错误(404)", recorder.failure.getMessage());
        assertTrue(recorder.failure.getCause() instanceof retrofit2.HttpException);
    }

    @Test
    public void aDetachedPresenterGetsNoLateReply() {
        // A PublishSubject lets the test choose when the reply arrives, after the detach.
        PublishSubject<BaseResponse<String>> call = PublishSubject.create();
        SimplePresenter presenter = new SimplePresenter();
        Recorder recorder = new Recorder();
        presenter.submitRequest(call, recorder);
        long end = System.currentTimeMillis() + 5000;
        // Subscription may happen off this thread. Waiting for an observer makes sure onNext
        // really enters the chain, so a null result proves the detach dropped the reply rather
        // than that nobody was listening yet.
        while (!call.hasObservers() && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        presenter.detachView();
        BaseResponse<String> reply = new BaseResponse<>();
        // Status 200 marks a successful reply, so only the detach can keep data null.
        reply.setStatus(200);
        reply.setData("late");
        call.onNext(reply);
        // Drains anything posted to the main thread, so a delivery that slipped through would show
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recorder.data);
    }
}
