/*
 * Represents an SDK error as a throwable that carries an integer code, a message and an optional
 * cause. Local failure codes are negative and CODE_SUCCESS is zero, while ACCESS_KEY_DENY is
 * positive. The static getNewError factories wrap the constructors, and the one that takes a bare
 * Throwable converts any exception into an LPError.
 */
package com.baijiayun.playback.context;

public class LPError extends Throwable {

    public static final int CODE_SUCCESS = 0;   //请求成功
    public static final int CODE_ERROR_NETWORK_FAILURE = -1;    //网络不可用
    public static final int CODE_ERROR_NETWORK_MOBILE = -2; //不能用3g
    public static final int CODE_ERROR_NETWORK_WIFI = -3;   //不能用wifi
    public static final int CODE_ERROR_UNKNOWN = -4;    //未知错误
    public static final int CODE_ERROR_NOT_FOUND_DEFINITION = -5;  //没有找到默认分辨率
    public static final int CODE_ERROR_PLAY_LOCAL_INVALID_PATH = -6;    //本地视频路径无效
    public static final int CODE_ERROR_PLAY_LOCAL_VIDEO_NOT_EXIST = -7; //本地视频地址不存在
    public static final int CODE_ERROR_VIDEO_NOT_INIT = -8; //视频未初始化

    public static final int ACCESS_KEY_DENY = 5300;     //ak失效或者无权限

    public int code;   //错误码
    public String message; //错误信息
    public Throwable exception;

    public static LPError getNewError(int code) {
        return new LPError(code);
    }


    public static LPError getNewError(int code, String message) {
        return new LPError(code, message);
    }

    public static LPError getNewError(int code, Throwable error) {
        return new LPError(code, error);
    }

    /**
     * An LPException keeps its own code and message and is attached as the cause; anything else
     * becomes CODE_ERROR_UNKNOWN (-4) with the throwable's message, so an IOException gives code
     * -4.
     */
    public static LPError getNewError(Throwable exception) {
        if (exception instanceof LPException) {
            LPError lpError = getNewError(((LPException) exception).getErrorCode(), exception.getMessage());
            lpError.setException(exception);
            return lpError;
        } else {
            return getNewError(CODE_ERROR_UNKNOWN, exception);
        }
    }

    public LPError(int code) {
        this.code = code;
        this.message = "";
    }

    public LPError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Reads the message from the cause, so a null error throws NullPointerException here.
     */
    public LPError(int code, Throwable error) {
        this.code = code;
        this.exception = error;
        this.message = error.getMessage();
    }

    public int getCode() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * No constructor passes the message to Throwable, so this override returns the field rather
     * than Throwable's detail message, and setMessage changes what it returns.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
