/*
 * Timed subtitle contract: indexed event times, lookup of the next event index, and cues for a
 * time.
 */
package com.baijiayun.videoplayer.subtitle;

import java.util.List;

public interface Subtitle {
    long getLastCueEndTime();

    int getEventTimeCount();

    long getEventTime(int index);

    int getNextEventTimeIndex(long timeUs);

    List<Cue> getCues(long timeUs);
}
