/*
 * Pairs a message id and its content with a translated result, an int code, and from and to
 * values.
 */
package com.baijiayun.livecore.models;

/** A chat message's translation. */
public class LPMessageTranslateModel extends LPDataModel {
    public String messageId;
    public String content;
    public String result;
    public int code;
    public String from;
    public String to;
}
