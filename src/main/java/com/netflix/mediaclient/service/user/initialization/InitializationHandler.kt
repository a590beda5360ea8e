/*
 * initialize is given the callback through which the handler reports its status; nothing here
 * fixes the thread or the timing of that report.
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.android.app.Status

/**
 * One way of starting the user agent, chosen by what the device knows of the last user (none, one
 * that MSL knows, one that it does not).
 */
interface InitializationHandler {
    fun initialize(initCallback: InitializationCallback)
}

/** Told once the user agent's start has ended, with its status. */
interface InitializationCallback {
    fun onInitialized(status: Status)
}
