/*
 * Checked exception whose message is a category label, then " --> ", then the cause's toString or
 * the given text; subclasses change only the label.
 */
package com.baijiayun.bjyrtcsdk.Exceptions;

public class RTCException extends Exception {
    private String error_message;

    public RTCException(Exception e) {
        // getMainErrorMessage is called here during construction, so an override must return a
        // value that needs no subclass fields.
        error_message = getMainErrorMessage() + " --> " + e.toString();
    }

    @Override
    public String getMessage() {
        return error_message;
    }

    public RTCException(String error) {
        error_message = getMainErrorMessage() + " --> " + error;
    }

    public String getMainErrorMessage() {
        return "LivePlayer Error";
    }
}
