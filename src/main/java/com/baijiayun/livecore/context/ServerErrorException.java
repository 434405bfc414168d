package com.baijiayun.livecore.context;

/** The web API answered with a nonzero code. */
public class ServerErrorException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it; read the server's code here instead of parsing
     * the message.
     */
    private final int errorCode;

    public ServerErrorException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
