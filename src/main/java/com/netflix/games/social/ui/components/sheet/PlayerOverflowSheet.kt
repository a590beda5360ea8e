package com.netflix.games.social.ui.components.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.ButtonSelectionEvent
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.sheet.content.RelationshipBottomSheetEntry
import com.netflix.games.social.ui.events.sheet.ClEvent
import com.netflix.games.social.ui.events.sheet.RepeatEvent
import com.netflix.games.social.ui.models.PlayerUiModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineScope
import metrics.MetricValue

/**
 * Sends CloseSheet only after the sheet job ends. isGameRelationship is passed on as
 * sendRepeatInteractionEvent.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun closeSheet(
    sheetState: SheetState,
    scope: CoroutineScope,
    uiEventHandler: UiEventHandler,
    isGameRelationship: Boolean,
    buttonSelectionEvent: RepeatEvent?
) {
    launchSheetUpdate(
        sheetState = sheetState,
        scope = scope,
        onCompletion = {
            uiEventHandler.onUiEvent(
                RepeatEvent.CloseSheet(
                    sendRepeatInteractionEvent = isGameRelationship,
                    buttonSelectionEvent = buttonSelectionEvent
                )
            )
        })
}

private fun blockPlayer(
    uiModel: PlayerUiModel?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
) {
    // Without a loaded model nothing is logged, but the sheet is still closed.
    uiModel?.let {
        clEventHandler.onClEvent(
            ClEvent.PlayerAction(
                uiModel = it,
                node = view,
                action = AppView.blockPlayer
            )
        )
    }
    // The event is sent at once, without waiting for a sheet transition as closeSheet does.
    uiEventHandler.onUiEvent(RepeatEvent.CloseSheet(true))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PlayerOverflowSheetContent(
    diffs: Pair<AppView, LoadState<PlayerUiModel>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    metric: State<MetricValue?>,
    buttonSelectionEvent: ButtonSelectionEvent.PlayerOverflowMenuItem?,
    sheetState: SheetState,
    scope: CoroutineScope,
) {
    // Selections go through closeSheet, so the close event follows the sheet transition rather
    // than racing it.
    RelationshipBottomSheetEntry(
        diffs = diffs,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        playerRelationship = metric.value,
        onSelection = { isGameRelationship, event ->
            closeSheet(
                sheetState = sheetState,
                scope = scope,
                uiEventHandler = uiEventHandler,
                isGameRelationship = isGameRelationship,
                buttonSelectionEvent = event
            )
        },
        buttonSelectionEvent = buttonSelectionEvent,
    )
}

/**
 * Sheet for the profile in [diffs]; nothing is composed while the profile is loading.
 * @param diffs The [AppView] and the load state of the [PlayerUiModel] for the current profile.
 * @param uiEventHandler A [UiEventHandler] that receives the events of the sheet.
 * @param clEventHandler A [ClEventHandler] that receives the logging events of the sheet.
 * @param playerRelationships Looked up with the player's id for the [MetricValue] shown in the sheet.
 * @param scope The scope the sheet transitions run in.
 * @param modifier A [Modifier] applied to the sheet.
 * @param buttonSelectionEvent Passed on to the sheet's entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerOverflowSheet(
    diffs: Pair<AppView, LoadState<PlayerUiModel>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    playerRelationships: MetricValue,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
    buttonSelectionEvent: ButtonSelectionEvent.PlayerOverflowMenuItem? = null,
) {
    val (view, loadState) = diffs
    // Returning here composes nothing, so no sheet state is remembered while loading.
    if (loadState is LoadState.Loading) return
    // Any state other than Loading or Success continues with a null model. The relationship is
    // then null too.
    val uiModel = if (loadState is LoadState.Success) loadState.data else null

    // rememberUpdatedState keeps one State object across recompositions. The confirm lambda
    // remembered in rememberSheetState is keyed on it, so it reads the latest relationship without
    // being rebuilt.
    val playerRelationshipState = rememberUpdatedState(uiModel?.playerId?.let { playerRelationships.get(it) })
    // Whether the sheet may hide is checked against the relationship in this state.
    val sheetState = rememberSheetState(playerRelationshipState)

    FooterDropDownMenu(
        playerRelationship = playerRelationshipState.value,
        onPrimaryButtonClick = {
            blockPlayer(uiModel, uiEventHandler, clEventHandler, view)
        },
        modifier = modifier,
        sheetState = sheetState,
        content = {
            PlayerOverflowSheetContent(
                diffs = diffs,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                metric = playerRelationshipState,
                buttonSelectionEvent = buttonSelectionEvent,
                sheetState = sheetState,
                scope = scope
            )
        }
    )
}
