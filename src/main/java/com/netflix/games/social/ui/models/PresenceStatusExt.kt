/*
 * Converts presence to availability: online gives Available, offline gives Away; NA is never
 * produced here.
 */
package com.netflix.games.social.ui.models

import com.netflix.games.social.PresenceStatus

internal fun PresenceStatus.toMetric(): PlayerAvailability =
    when (this) {
        PresenceStatus.ONLINE -> PlayerAvailability.Available
        PresenceStatus.OFFLINE -> PlayerAvailability.Away
    }
