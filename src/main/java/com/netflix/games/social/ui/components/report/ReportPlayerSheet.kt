/*
 * Builds the report-player sheet from a view paired with a player's load state. Nothing is drawn
 * while loading. Otherwise the loaded player's entry is looked up in the MetricValue and wrapped
 * in a State, which drives both the sheet's dismiss gate and render. Dismissing the sheet sends
 * SheetDismissed (only when a player is known) and then SheetClosed(true). Finishing inside
 * ReportSheetContent instead sends SheetClosed with that result and event through
 * launchSheetAction.
 */
package com.netflix.games.social.ui.components.report

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialUi
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.report.content.ReportSheetContent
import com.netflix.games.social.ui.events.report.ReportClEvent
import com.netflix.games.social.ui.events.report.ReportUiEvent
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineScope
import metrics.MetricValue

@Composable
private fun render(
    state: State<MetricValue?>,
    pair: Pair<AppView, UiState<PlayerModel>>,
    handler: UiEventHandler,
    clEventHandler: ClEventHandler,
    options: SocialUi.ContentOptions?,
    sheetState: SheetState,
    scope: CoroutineScope
) {
    // Reading state.value inside this composable means a new selected value recomposes the
    // content.
    ReportSheetContent(
        pair,
        state.value,
        handler,
        clEventHandler,
        { result, event ->
            launchSheetAction(sheetState, scope) {
                // The content's result and event are passed through unchanged, unlike the dismiss
                // path, which always sends true.
                sendSheetClosed(handler, result, event)
            }
        },
        options = options
    )
}

private fun sendSheetClosed(handler: UiEventHandler, result: Boolean, event: ReportUiEvent?) {
    handler.onUiEvent(ReportUiEvent.SheetClosed(result, event))
}

@Composable
fun ReportPlayerSheet(
    pair: Pair<AppView, UiState<PlayerModel>>,
    handler: UiEventHandler,
    clEventHandler: ClEventHandler,
    state: MetricValue,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
    options: SocialUi.ContentOptions? = null
) {
    val (view, uiState) = pair

    // Nothing is shown while loading.
    if (uiState is UiState.Loading) {
        return
    }

    val model = if (uiState is UiState.Loaded) uiState.data else null
    // Any state other than Loaded, or a player whose id is null, gives null. For a Loaded player
    // with an id, the value is state.get(id).
    val selected = model?.id?.let { state.get(it) }

    // One State object feeds both the dismiss check and render, so both see the same newest value.
    val currentState = rememberUpdatedState(selected)
    val sheetState = rememberReportSheetState(currentState)

    ReportBottomSheet(
        currentState.value,
        {
            if (model != null) {
                clEventHandler.onClEvent(ReportClEvent.SheetDismissed(model, view, AppView.reportPlayer))
            }
            // This is sent even when model is null, with no event attached.
            handler.onUiEvent(ReportUiEvent.SheetClosed(true))
        },
        modifier,
        sheetState
    ) {
        render(currentState, pair, handler, clEventHandler, options, sheetState, scope)
    }
}
