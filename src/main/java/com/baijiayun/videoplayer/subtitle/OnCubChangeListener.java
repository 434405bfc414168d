/*
 * Callback interface that hands a list of Cue objects to onCubChange.
 */
package com.baijiayun.videoplayer.subtitle;

import java.util.List;

public interface OnCubChangeListener {
    void onCubChange(List<Cue> cueList);
}
