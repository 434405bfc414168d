/*
 * Builds the toast observer for onCreate: non-null strings go to showMessage, and a null value
 * shows nothing.
 */
package com.baijiayun.live.ui

import androidx.lifecycle.Observer

internal class LiveRoomSingleActivityToastObserverClosure(private val activity: LiveRoomSingleActivity)
    : () -> Observer<String> {
    override fun invoke(): Observer<String> {
        return Observer { s ->
            s?.also {
                activity.showMessage(it)
            }
        }
    }
}
