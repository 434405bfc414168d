// Stand-in for the vendor network wrapper's call (not served): runs an okhttp request now or in the background.
package com.baijiahulian.common.networkv2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class BJNetCall {

    private final OkHttpClient client;
    private final Request.Builder request;

    BJNetCall(OkHttpClient client, Request.Builder request) {
        this.client = client;
        this.request = request;
    }

    public BJResponse executeSync(Object tag) throws IOException {
        return new BJResponse(client.newCall(request.tag(tag).build()).execute());
    }

    public void executeAsync(Object tag, BJNetCallback callback) {
        Request built = request.tag(tag).build();
        if (callback instanceof BJProgressCallback && built.body() != null) {
            built = built.newBuilder().method(built.method(), new ProgressBody(built.body(), (BJProgressCallback) callback)).build();
        }
        client.newCall(built).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(new HttpException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callback.onResponse(new BJResponse(response));
                } else {
                    callback.onFailure(new HttpException(response.code(), response.message(), response));
                }
            }
        });
    }

    /** Tells the callback how many bytes of the body have been written. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final BJProgressCallback callback;

        ProgressBody(RequestBody body, BJProgressCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    callback.onProgress(written, total);
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
