/*
 * A chat message's user, built like LPUserModel with or without an id.
 */
package com.baijiayun.livecore.models;

public class LPMessageUserModel extends LPUserModel {
    public LPMessageUserModel(String string) {
        super(string);
    }

    public LPMessageUserModel() {
    }
}
