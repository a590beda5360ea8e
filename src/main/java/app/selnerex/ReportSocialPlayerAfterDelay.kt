package app.selnerex

import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.delay
import social.relations.ReportAction
import socialevents.PlayerReportPayload
import socialevents.SocialPlayerActionEvent

suspend fun reportSocialPlayerAfterDelay(
    reportCallback: (Boolean, PlayerReportPayload) -> Unit,
    playerId: String,
    eventHandler: UiEventHandler
) {
    try {
        // Waits 1.5 s before reporting. Any exception from the wait or the callback, cancellation
        // included, sends the same event to eventHandler.
        delay(1500L)
        reportCallback(true, SocialPlayerActionEvent(playerId, ReportAction.REPORT))
    } catch (e: Exception) {
        // If the delayed report fails, hand the event to the UI event handler instead
        eventHandler.onUiEvent(
            SocialPlayerActionEvent(playerId, ReportAction.REPORT)
        )
    }
}
