package com.nj.baijiayun.module_common.error;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Turns a stream error into the exception a screen shows: HTTP, timeout, connection and parse
 * failures get a readable message; any other exception passes as it is.
 */
public class ErrorMapper {

    public static Exception map(Throwable e) {
        if (e instanceof HttpException) {
            return new Exception("网络错误(" + ((HttpException) e).code() + ")", e);
        }
        // This check must stay above the IOException one. SocketTimeoutException is an
        // IOException, so timeouts would otherwise get the connection-failure message.
        if (e instanceof SocketTimeoutException) {
            return new Exception("网络连接超时", e);
        }
        if (e instanceof IOException) {
            return new Exception("网络连接失败，请检查网络", e);
        }
        if (e instanceof JsonParseException) {
            return new Exception("数据解析错误", e);
        }
        // Throwables that are not Exceptions get wrapped.
        return e instanceof Exception ? (Exception) e : new Exception(e);
    }
}
