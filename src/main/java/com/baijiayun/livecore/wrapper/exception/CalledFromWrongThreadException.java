package com.baijiayun.livecore.wrapper.exception;

/** A media call came from a thread other than the main thread. */
public class CalledFromWrongThreadException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it; it carries only the message.
     */
    public CalledFromWrongThreadException(String message) {
        super(message);
    }
}
