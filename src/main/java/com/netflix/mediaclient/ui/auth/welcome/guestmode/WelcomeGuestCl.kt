/*
 * Logs the guest welcome actions through the client logger. Playing as guest is a session: the
 * start call returns its id, which the caller keeps and passes to exactly one of the success or
 * failure calls to end it. Sign-in is a session that is started and ended at once.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate

/** What the guest welcome screen logs: play as guest (a session with its outcome) and sign in. */
interface WelcomeGuestCl {
    fun logPlayAsGuestSessionStart(): Long?

    fun logPlayAsGuestCSessionSuccessful(session: Long?)

    fun logPlayAsGuestCSessionFailed(session: Long?, errorCode: String)

    fun logSignIn()
}

class WelcomeGuestClImpl : WelcomeGuestCl {
    override fun logPlayAsGuestSessionStart(): Long? =
        Logger.startSession(Navigate(AppView.continueButton, AppView.nmLanding, null, null))

    override fun logPlayAsGuestCSessionSuccessful(session: Long?) {
        Logger.endSession(session)
    }

    override fun logPlayAsGuestCSessionFailed(session: Long?, errorCode: String) {
        // Nothing is logged when getSession returns null for this id.
        Logger.getSession(session)?.let { Logger.endSession(ActionFailed(it, errorCode)) }
    }

    override fun logSignIn() {
        Logger.endSession(Logger.startSession(Navigate(AppView.signInButton, AppView.nmLanding, null, null)))
    }
}
