/*
 * Builds a new MetricsContext from the user agent on every call, so each event carries whoever is
 * the player when it is logged.
 */
package com.netflix.nfgsdk.internal.metrics

import com.netflix.mediaclient.service.user.UserAgent

/** Who an identity event is about: the current player's id and handle when the event is logged. */
class MetricsContext(val gamerId: String?, val handle: String?)

/** Reads the current player from the user agent each time an event is logged. */
class MetricsContextProvider(private val userAgent: UserAgent) {
    /**
     * The handle is null when there is no current profile.
     */
    fun currentContext(): MetricsContext =
        MetricsContext(userAgent.currentPlayerId, userAgent.currentProfile?.fullHandle)
}
