/*
 * RTCException labelled "Session Connect Error", so new SessionConnectException("timeout") has
 * message "Session Connect Error --> timeout".
 */
package com.baijiayun.bjyrtcsdk.Exceptions;

public class SessionConnectException extends RTCException {

    public SessionConnectException(Exception e) {
        super(e);
    }

    public SessionConnectException(String error) {
        super(error);
    }

    public String getMainErrorMessage() {
        return "Session Connect Error";
    }
}
