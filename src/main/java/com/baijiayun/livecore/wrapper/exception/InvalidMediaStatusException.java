package com.baijiayun.livecore.wrapper.exception;

/** A media call named a stream that does not exist. */
public class InvalidMediaStatusException extends RuntimeException {

    /**
     * Unchecked like the wrong-thread exception; it carries only the message.
     */
    public InvalidMediaStatusException(String message) {
        super(message);
    }
}
