/*
 * Sends client-logging events for the moderation UI through a ClLogger, which defaults to
 * CompositeMetrics. Each button press becomes a Selected event for a fixed button view inside the
 * caller's parentView. Navigation is tracked as a session: logNavigateStart builds a Navigate
 * event, hands it to the logger and returns it as a Session. The caller keeps that Session and
 * later passes it to logNavigateEnd or logNavigateFailed.
 */
package com.netflix.mediaclient.ui.moderation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger as CompositeMetrics
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Implementation of the ModerationCL interface.
 *
 * @property logger The logger to use to log the [ModerationCL] events.
 */
class ModerationCLImpl(
    private val logger: ClLogger = CompositeMetrics(),
) : ModerationCL {
    /**
     * The back button is the one press logged with BackCommand; the acknowledgement and guidelines
     * buttons use SelectCommand.
     */
    override fun logBackButtonPressed(parentView: AppView) {
        logger.putMetric(
            Selected(
                AppView.backButton,
                parentView,
                CommandValue.BackCommand,
                null,
            ),
        )
    }

    override fun logModerationAcknowledgementButtonPressed(parentView: AppView) {
        logger.putMetric(
            Selected(
                AppView.gameAcknowledgeModerationButton,
                parentView,
                CommandValue.SelectCommand,
                null,
            ),
        )
    }

    override fun logViewCommunityGuidelinesButtonPressed(parentView: AppView) {
        logger.putMetric(
            Selected(
                AppView.communityGuideline,
                parentView,
                CommandValue.SelectCommand,
                null,
            ),
        )
    }

    /**
     * The returned Session is the Navigate event itself, so the same object later reaches
     * SessionEnded or ActionFailed.
     */
    override fun logNavigateStart(
        appView: AppView,
        parentView: AppView,
        commandValue: CommandValue,
    ): Session =
        Navigate(
            appView,
            parentView,
            commandValue,
            null,
        ).apply {
            // Only this method uses getMetric instead of putMetric, and apply makes the function
            // return the Navigate rather than the call's result.
            logger.getMetric(this)
        }

    override fun logNavigateEnd(session: Session) {
        logger.putMetric(SessionEnded(session))
    }

    override fun logNavigateFailed(session: Session, reason: String) {
        // Every navigation failure emits two events, first ErrorOccurred with a fixed
        // internalServer type and then ActionFailed carrying the same reason.
        logErrorOccurred(ErrorType.internalServer, reason)
        logger.putMetric(ActionFailed(session, reason))
    }

    /**
     * Also reached from logNavigateFailed; reason is carried inside ErrorDetails, and the SDK type
     * is read from NetflixPlatformProvider on each call.
     */
    override fun logErrorOccurred(errorType: ErrorType, reason: String) {
        logger.putMetric(
            ErrorOccurred(
                null,
                errorType,
                null,
                ErrorDetails(
                    reason,
                    null,
                    false,
                    null,
                    null,
                ),
                null,
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }
}
