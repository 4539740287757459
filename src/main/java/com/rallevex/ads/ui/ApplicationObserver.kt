/*
 * Runs the holder's action on each start that follows a stop; the first start does nothing because
 * the flag begins false.
 */
package com.rallevex.ads.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import d.a.b.g.g

class ApplicationObserver(callback: (g) -> Unit) : LifecycleObserver {

    private var wasStopped = false

    private val callbackHolder = g()

    init {
        // The caller gets the holder during construction, before any lifecycle event.
        callback.invoke(callbackHolder)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackGround() {
        wasStopped = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        if (wasStopped) {
            callbackHolder.action?.invoke()
            // Reset so each stop triggers at most one action.
            wasStopped = false
        }
    }
}
