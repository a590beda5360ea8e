/*
 * A fun interface, so a lambda that takes the agent and its status can implement it.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/**
 * Told when an agent's init has completed, with its status.
 */
fun interface InitializationCallback {
    fun onInitialized(agent: Agent, status: Status)
}
