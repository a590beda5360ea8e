/*
 * Collects small helpers for moderation. One builds the community guidelines address through
 * MSLWebUtils. The others give the client logger's event and session calls the names moderation
 * logging uses.
 */
package com.netflix.mediaclient.ui.moderation

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.util.MSLWebUtils

/** The community guidelines page's address with the client's context and info (as the menu opens it). */
internal object CommunityGuidelinesLink {
    /**
     * The client context goes in as clientContextId and the tout endpoint as clientInfo; either
     * may be null.
     */
    fun buildUrl(url: String, clientContext: String?, toutEndpoint: String?): String =
        MSLWebUtils.buildUrl(url, clientContextId = clientContext, clientInfo = toutEndpoint)
}

/** The moderation logging's names for the client logger's calls. */
internal fun ClLogger.putMetric(event: DiscreteEvent) = logEvent(event)

/**
 * A block body, so this one returns Unit instead of passing back whatever endSession returns.
 */
internal fun ClLogger.putMetric(ended: SessionEnded) {
    endSession(ended)
}

/**
 * Returns startSession's result, so the caller receives whatever the logger gives back for the
 * session it opened.
 */
internal fun ClLogger.getMetric(session: Session) = startSession(session)
