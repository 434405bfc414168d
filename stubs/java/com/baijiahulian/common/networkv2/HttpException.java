// Stand-in for the vendor network wrapper's error (not served): an HTTP failure with its code and response.
package com.baijiahulian.common.networkv2;

import okhttp3.Response;

public class HttpException extends Exception {

    private final int code;
    private final Response response;

    public HttpException(int code, String message, Response response) {
        super(message);
        this.code = code;
        this.response = response;
    }

    public HttpException(Throwable cause) {
        super(cause.getMessage(), cause);
        this.code = -1;
        this.response = null;
    }

    public int getCode() {
        return code;
    }

    public Response getResponse() {
        return response;
    }
}
