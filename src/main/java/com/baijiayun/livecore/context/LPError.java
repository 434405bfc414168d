package com.baijiayun.livecore.context;

import com.baijiahulian.common.networkv2.HttpException;

/**
 * An error of the live room: a code (negative for the SDK's own errors, the server's code for a
 * refusal) and a message. A refusal that carries a link (audition end) keeps it too.
 */
public class LPError extends Throwable {

    /**
     * Given to any throwable that is not an LPError, a ServerErrorException or an HttpException.
     */
    public static final long CODE_ERROR_UNKNOWN = -4;

    private long code;
    private String message;
    private String link;
    private Throwable exception;

    public LPError(long code) {
        // The message defaults to the empty string, not null.
        this(code, "");
    }

    public LPError(long code, String message) {
        this.code = code;
        // The message is kept here and never passed to Throwable, so only the getMessage override
        // below exposes it.
        this.message = message;
    }

    public LPError(long code, Throwable exception) {
        // A null exception throws NullPointerException here. The message is null when the
        // exception has none.
        this(code, exception.getMessage());
        this.exception = exception;
    }

    public static LPError getNewError(long code) {
        return new LPError(code);
    }

    public static LPError getNewError(long code, String message) {
        return new LPError(code, message);
    }

    public static LPError getNewError(long code, String message, String link) {
        LPError error = new LPError(code, message);
        error.link = link;
        return error;
    }

    /** A server refusal keeps the server's code; an HTTP failure its status; anything else is unknown. */
    public static LPError getNewError(Throwable throwable) {
        if (throwable instanceof LPError) {
            // Returned as is, so code, message, link and cause all survive being wrapped again.
            return (LPError) throwable;
        }
        if (throwable instanceof ServerErrorException) {
            ServerErrorException e = (ServerErrorException) throwable;
            LPError error = new LPError(e.getErrorCode(), e.getMessage());
            // The refusal stays available through getException.
            error.exception = e;
            return error;
        }
        if (throwable instanceof HttpException) {
            return new LPError(((HttpException) throwable).getCode(), throwable);
        }
        return new LPError(CODE_ERROR_UNKNOWN, throwable);
    }

    public long getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }

    public Throwable getException() {
        return exception;
    }
}
