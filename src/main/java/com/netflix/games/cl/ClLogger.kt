/*
 * Abstracts logging behind four calls (start and end a session, log a discrete event, log a
 * throwable) so implementations can be swapped.
 */
package com.netflix.games.cl

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

interface ClLogger {
    fun startSession(session: Session): Long?

    fun logException(e: Throwable)

    fun endSession(ended: SessionEnded): Boolean

    fun logEvent(event: DiscreteEvent)
}
