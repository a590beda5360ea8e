/*
 * Declares the moderation screen's logging calls. Button presses and errors are each logged with a
 * single call. Navigation is a session: logNavigateStart opens it and hands it back, and that same
 * Session must later be passed to logNavigateEnd or to logNavigateFailed.
 */
package com.netflix.mediaclient.ui.moderation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.game.ErrorType

/** The moderation screen's client logging: its button presses, the navigations they start, and errors. */
interface ModerationCL {
    /**
     * Each press is logged against the view it happened in.
     */
    fun logBackButtonPressed(parentView: AppView)

    fun logModerationAcknowledgementButtonPressed(parentView: AppView)

    fun logViewCommunityGuidelinesButtonPressed(parentView: AppView)

    /** Starts a Navigate session, to be closed by [logNavigateEnd] or [logNavigateFailed]. */
    fun logNavigateStart(view: AppView, parentView: AppView, commandValue: CommandValue): Session

    fun logNavigateEnd(session: Session)

    fun logNavigateFailed(session: Session, reason: String)

    /**
     * Reports an error outside any navigation session, with a typed category and a free-text
     * reason.
     */
    fun logErrorOccurred(errorType: ErrorType, reason: String)
}
