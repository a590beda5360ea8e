package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.service.Agent

/**
 * Collects the client-logging events and sends them to the logging endpoint.
 */
interface LoggingAgent : Agent {
    /** Sends what is queued now. */
    fun flush()

    /** The events so far belong to the profile that is switched away from: they go now. */
    fun onProfileSwitch()
}
