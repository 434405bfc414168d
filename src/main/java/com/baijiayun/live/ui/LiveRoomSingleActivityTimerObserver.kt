/*
 * Passes every Pair the timer LiveData emits straight to showTimer, reaching the activity only
 * through the closure's property.
 */
package com.baijiayun.live.ui

import androidx.lifecycle.Observer
import com.baijiayun.livecore.models.LPBJTimerModel

/**
 * The timer observer the closure builds: shows or hides the class timer on the closure's activity.
 */
internal class LiveRoomSingleActivityTimerObserver(private val closure: LiveRoomSingleActivityTimerObserverClosure) :
    Observer<Pair<Boolean, LPBJTimerModel>> {
    override fun onChanged(value: Pair<Boolean, LPBJTimerModel>) {
        closure.activity.showTimer(value)
    }
}
