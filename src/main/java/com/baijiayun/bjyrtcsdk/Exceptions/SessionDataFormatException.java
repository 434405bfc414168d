/*
 * RTCException labelled "Session Data Format Error", so new SessionDataFormatException("bad")
 * gives "Session Data Format Error --> bad".
 */
package com.baijiayun.bjyrtcsdk.Exceptions;

public class SessionDataFormatException extends RTCException {

    public SessionDataFormatException(Exception e) {
        super(e);
    }

    public SessionDataFormatException(String error) {
        super(error);
    }

    public String getMainErrorMessage() {
        return "Session Data Format Error";
    }
}
