/*
 * Renders the report sheet for one social player by passing the event handler, the action results
 * flow, the report callback and the current validation state to ReportPlayerSheet. The two
 * MutableState holders are shared with the caller. Edits reported by the sheet come back through
 * onReportData, which stores the new ReportData and may clear a validation error. Reading
 * validationState here makes the sheet recompose when it changes.
 */
package app.selnerex

import actionstate.ActionResults
import androidx.compose.foundation.layout.BoxWithConstraintsScope as ContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import playerloading.SocialPlayerLoadingResult
import reportvalidation.ValidationError
import reportvalidation.ValidationMessage
import reportvalidation.ValidationState
import social.relations.ReportAction
import socialevents.PlayerReportPayload
import socialplayers.ReportData
import socialplayers.SocialPlayer

class ReportSheetContent(
    private val eventHandler: UiEventHandler,
    private val socialPlayerFlow: ActionResults<ReportAction, SocialPlayerLoadingResult>,
    private val reportCallback: (Boolean, PlayerReportPayload) -> Unit,
    private val validationState: MutableState<ValidationState>,
    private val reportDataState: MutableState<ReportData?>
) {
    private fun updateReportData(
        validationState: MutableState<ValidationState>,
        reportDataState: MutableState<ReportData?>,
        data: ReportData
    ) {
        // An error is replaced by an empty message only once the description has non-whitespace
        // text; a description of "  " keeps the error.
        if (validationState.value is ValidationError && 
            data.description.isNotBlank()) {
            validationState.value = ValidationMessage("")
        }
        reportDataState.value = data
    }
    
    @Composable
    fun ContentScope.renderReportSheet(socialPlayer: SocialPlayer) {
        val socialPlayerName = socialPlayer.name
        val validation = validationState.value
        // With no keys, one callback instance survives recompositions at this spot.
        val onReportData = remember {
            { data: ReportData -> updateReportData(validationState, reportDataState, data) }
        }
        ReportPlayerSheet(
            scope = this@renderReportSheet,
            socialPlayerName = socialPlayerName,
            eventHandler = eventHandler,
            validationResult = validation,
            socialPlayerFlow = socialPlayerFlow,
            reportCallback = reportCallback,
            onReportData = onReportData
        )
    }
}
