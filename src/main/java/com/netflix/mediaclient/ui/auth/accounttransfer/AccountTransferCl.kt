/*
 * Client-log calls of the account transfer screen, implemented with the Logger session API. Start
 * methods return a session id that the caller hands back to the matching success, failure or end
 * method. Instant actions such as back or picking a progress start and end a session in one call.
 * The confirmation presentation is the only session kept inside the object, so its start and end
 * calls are meant to alternate.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Presentation
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate

/** What the account transfer screen logs: its navigation, the player's choice and the confirmation dialog. */
interface AccountTransferCl {
    /**
     * The returned id, possibly null, is what the caller passes to the matching Success or Failure
     * call.
     */
    fun logNavigateConfirmationContinue(): Long?

    fun logNavigateConfirmationContinueSuccess(loggingSession: Long?)

    fun logNavigateConfirmationContinueFailure(loggingSession: Long?, failureCode: String)

    fun logNavigateMergeContinue(): Long?

    fun logNavigateMergeContinueSuccess(loggingSession: Long?)

    fun logNavigateMergeContinueFailure(loggingSession: Long?, failureCode: String)

    fun logNavigateBack()

    fun logNavigateConfirmationBackStart(): Long?

    fun logNavigateConfirmationBackEnd(loggingSession: Long?)

    fun logSelectedGuestProgress()

    fun logSelectedMemberProgress()

    fun logPresentationConfirmationStart()

    fun logPresentationConfirmationEnd()
}

/**
 * Logs the transfer screen's actions as client-log sessions on the game progress transfer view:
 * a navigation is a session that ends when its outcome is known, a failed one ends with the code.
 */
class AccountTransferClImpl : AccountTransferCl {
    /**
     * Holds one presentation at a time, so the end call ends whichever start came last.
     */
    private var confirmationPresentation: Long? = null

    /**
     * Every navigation is logged against the gameProgressTransfer view, with the pressed button as
     * its target.
     */
    private fun navigate(button: AppView): Long? =
        Logger.startSession(Navigate(button, AppView.gameProgressTransfer, null, null))

    private fun fail(session: Long?, failureCode: String) {
        // Logs nothing when getSession finds no session for the id; otherwise the session ends as
        // an ActionFailed carrying the code.
        Logger.getSession(session)?.let { Logger.endSession(ActionFailed(it, failureCode)) }
    }

    override fun logNavigateConfirmationContinue(): Long? = navigate(AppView.confirmButton)

    override fun logNavigateConfirmationContinueSuccess(loggingSession: Long?) {
        Logger.endSession(loggingSession)
    }

    override fun logNavigateConfirmationContinueFailure(loggingSession: Long?, failureCode: String) =
        fail(loggingSession, failureCode)

    override fun logNavigateMergeContinue(): Long? = navigate(AppView.continueButton)

    override fun logNavigateMergeContinueSuccess(loggingSession: Long?) {
        Logger.endSession(loggingSession)
    }

    override fun logNavigateMergeContinueFailure(loggingSession: Long?, failureCode: String) =
        fail(loggingSession, failureCode)

    override fun logNavigateBack() {
        // Starts and immediately ends a back navigation, since a back press has no outcome to wait
        // for.
        Logger.endSession(navigate(AppView.backButton))
    }

    override fun logNavigateConfirmationBackStart(): Long? = navigate(AppView.backButton)

    override fun logNavigateConfirmationBackEnd(loggingSession: Long?) {
        Logger.endSession(loggingSession)
    }

    override fun logSelectedGuestProgress() {
        // Guest and member choices both log a continueButton navigation that is started and ended
        // at once.
        Logger.endSession(navigate(AppView.continueButton))
    }

    override fun logSelectedMemberProgress() {
        Logger.endSession(navigate(AppView.continueButton))
    }

    override fun logPresentationConfirmationStart() {
        confirmationPresentation = Logger.startSession(Presentation(AppView.gameProgressTransfer))
    }

    override fun logPresentationConfirmationEnd() {
        Logger.endSession(confirmationPresentation)
        // Cleared so that the id of a finished presentation is not ended a second time.
        confirmationPresentation = null
    }
}
