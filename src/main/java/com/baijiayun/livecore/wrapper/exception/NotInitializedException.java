package com.baijiayun.livecore.wrapper.exception;

/** The media engine was used before it was set up. */
public class NotInitializedException extends RuntimeException {

    /**
     * Unchecked, so methods that throw it need not declare it.
     */
    public NotInitializedException(String message) {
        super(message);
    }
}
