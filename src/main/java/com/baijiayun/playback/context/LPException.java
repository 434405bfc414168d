package com.baijiayun.playback.context;

/**
 * An exception that carries a playback error code, which LPError keeps.
 */
public class LPException extends Exception {
    public int errorCode;

    public LPException(int errorCode, String message) {
        super(message);
        // Public and mutable. getErrorCode reads this same field.
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
