package com.baijiayun.videoplayer.subtitle;

/**
 * One piece of subtitle text shown between two times.
 */
public class Cue {

    /**
     * VideoPlayerActivity shows several cues at once, one per line.
     */
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
