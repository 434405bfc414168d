/*
 * Maps video quality levels to integer codes, from -1 for unknown through 5 for audio.
 */
package com.baijiayun.constant;

/**
 * Class description：video quality
 */
public enum VideoDefinition {
    UNKNOWN(-1),
    SD(0),
    HD(1),
    SHD(2),
    _720P(3),
    _1080P(4),
    Audio(5);

    public int type;

    VideoDefinition(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
