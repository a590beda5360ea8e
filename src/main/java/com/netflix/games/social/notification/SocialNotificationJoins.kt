package com.netflix.games.social.notification

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.cl.ClLogger

/** The pop-up logger's name for logging an event. */
internal fun ClLogger.log(event: DiscreteEvent) = logEvent(event)
