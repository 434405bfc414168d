/*
 * Wraps a network reply as a payload, an integer status exposed through getStatus and setStatus,
 * and a message.
 */
package com.nj.baijiayun.module_common.base;

/**
 * @描述: 基础的网络请求返回类
 */

public class BaseResponse<T> {

    private static final int CODE_LOGIN_OTHER_DEVICE = 209;

    private static final int CODE_NEED_LOGIN = 202;

    private T data;
    private int code;
    private String msg;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return code;
    }

    /**
     * Returns true for status 202 or 209; the default status 0 counts as neither login-needed nor
     * success.
     */
    public boolean isNeedLogin() {
        //209:已在其它地方登录 需要重新登录
        return (CODE_NEED_LOGIN == code) || code == CODE_LOGIN_OTHER_DEVICE;
    }

    /**
     * Only a status of exactly 200 counts as success.
     */
    public boolean isSuccess() {
        return 200 == code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int code) {
        this.code = code;
    }
}
