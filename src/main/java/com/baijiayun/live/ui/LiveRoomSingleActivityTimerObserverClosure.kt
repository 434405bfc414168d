/*
 * A function object whose invoke, called once in onCreate, yields the timer observer; activity is
 * a public property so that observer can call showTimer.
 */
package com.baijiayun.live.ui

import androidx.lifecycle.Observer
import com.baijiayun.livecore.models.LPBJTimerModel

internal class LiveRoomSingleActivityTimerObserverClosure(val activity: LiveRoomSingleActivity) : () -> Observer<Pair<Boolean, LPBJTimerModel>> {
    override fun invoke(): Observer<Pair<Boolean, LPBJTimerModel>> {
        // Each call builds a fresh observer that holds this closure rather than the activity
        // directly.
        return LiveRoomSingleActivityTimerObserver(this)
    }

}
