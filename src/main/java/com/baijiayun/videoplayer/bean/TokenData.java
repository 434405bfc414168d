/*
 * Response envelope whose data object carries one token string.
 */
package com.baijiayun.videoplayer.bean;

public class TokenData {

    public int code;
    public String msg;
    public Token data;

    static public class Token {
        public String token;
    }
}
