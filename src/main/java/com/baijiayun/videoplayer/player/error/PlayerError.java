/*
 * Holds a player error as an int code and an optional message; the one-argument constructor leaves
 * message null.
 */
package com.baijiayun.videoplayer.player.error;

public class PlayerError {
    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PlayerError(int code) {
        this(code, null);

    }

    public PlayerError(int code, String message) {
        this.code = code;
        this.message = message;

    }
}
