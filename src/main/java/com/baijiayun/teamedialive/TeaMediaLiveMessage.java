/*
 * Mutable record for one queued media frame: its type (MsgTypeAudio or MsgTypeVideo), bytes, valid
 * length and pts.
 */
package com.baijiayun.teamedialive;

public class TeaMediaLiveMessage {
    public static final int MsgTypeAudio = 1;
    public static final int MsgTypeVideo = 2;

    public int type;
    public byte[] buffer;
    public int len;
    public long pts;
}
