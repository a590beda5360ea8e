/*
 * Shows a footer drop-down sheet for one player profile and its relationship metric, looked up by
 * the player's id. A single updated State carries that metric to the sheet state's hide check, the
 * footer and the content. The primary button logs a player action and requests a close at once. A
 * selection in the content first runs the sheet transition, and only when that job ends does it
 * send the close event with the selection.
 */
package com.netflix.games.social.ui.components.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.toAppView
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.sheet.content.RelationshipBottomSheetContent
import com.netflix.games.social.ui.events.sheet.ClEvent
import com.netflix.games.social.ui.events.sheet.RepeatEvent
import com.netflix.games.social.ui.models.PlayerUiModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineScope
import metrics.MetricValue

/**
 * Sheet for the profile in [loadState] shown on [view]; nothing is composed while the profile is loading.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RelationshipSheet(
    loadState: LoadState<PlayerUiModel>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    playerRelationships: MetricValue,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    // This return comes before any remember call, so a Loading state composes nothing. Any state
    // other than Loading or Success still builds the sheet, with a null model.
    if (loadState is LoadState.Loading) return
    val uiModel = if (loadState is LoadState.Success) loadState.data else null

    // rememberUpdatedState keeps the same State object across recompositions while updating its
    // value. The hide check remembered in rememberSheetState therefore reads the current metric.
    // The value is null when there is no model.
    val playerRelationshipState = rememberUpdatedState(uiModel?.playerId?.let { playerRelationships.get(it) })
    val sheetState = rememberSheetState(playerRelationshipState)

    FooterDropDownMenu(
        playerRelationship = playerRelationshipState.value,
        onPrimaryButtonClick = {
            if (uiModel != null) {
                // Logging happens only when a model exists, with the action taken from its
                // relationship type. The close event is sent either way.
                clEventHandler.onClEvent(
                    ClEvent.PlayerAction(
                        uiModel = uiModel,
                        node = view,
                        action = toAppView(uiModel.relationshipType)
                    )
                )
            }
            uiEventHandler.onUiEvent(RepeatEvent.CloseSheetWithEvent(true))
        },
        modifier = modifier,
        sheetState = sheetState,
        content = {
            RelationshipSheetContent(
                metric = playerRelationshipState,
                scope = scope,
                sheetState = sheetState,
                loadState = loadState,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                view = view
            )
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RelationshipSheetContent(
    metric: State<MetricValue?>,
    scope: CoroutineScope,
    sheetState: SheetState,
    loadState: LoadState<PlayerUiModel>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
) {
    // The trailing lambda sends the close event from invokeOnCompletion. This means it fires after
    // the transition job ends, including when the job is cancelled.
    RelationshipBottomSheetContent(
        loadState = loadState,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        view = view,
        playerRelationship = metric.value,
        modifier = Modifier,
    ) { isGameRelationship, event ->
        launchSheetUpdate(
            sheetState = sheetState,
            scope = scope,
            onCompletion = {
                uiEventHandler.onUiEvent(
                    RepeatEvent.CloseSheetWithEvent(
                        sendRepeatInteractionEvent = isGameRelationship,
                        buttonSelectionEvent = event
                    ),
                )
            }
        )
    }
}
