/*
 * Extra payload of a chat message; LPMessageModel.parse reads its type, url and key.
 */
package com.baijiayun.livecore.models;

public class LPMessageDataModel {

    /**
     * key : [囧]
     * type : emoji
     */

    public String key;
    public String type;
    public String url;
    public int width;
    public int height;
}
