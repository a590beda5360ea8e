/*
 * Implements ClLogger by forwarding each call unchanged to the static Logger, or to
 * ExceptionLogger for throwables, and passes back whatever those return.
 */
package com.netflix.games.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.mediaclient.service.logging.ExceptionLogger

class DefaultClLogger : ClLogger {

    /**
     * The nullable Long from Logger is returned as is, so callers must handle null.
     */
    override fun startSession(session: Session): Long? {
        return Logger.startSession(session)
    }

    override fun endSession(ended: SessionEnded): Boolean {
        return Logger.endSession(ended)
    }

    override fun logException(e: Throwable) {
        ExceptionLogger.log(e)
    }

    override fun logEvent(event: DiscreteEvent) {
        Logger.logEvent(event)
    }
}
