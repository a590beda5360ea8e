/*
 * Builds the bottom sheet for managing a relationship with one player and links its controls to
 * the UI and CL event handlers. When the sheet state is a Success, its relationship picks the
 * title, the subtitle, the primary and secondary footer actions and the dropdown menu items. For
 * each footer action, the state looked up in postActionsMap sets the loading and success flags. A
 * click runs through dispatchEvents, which sends the UI event first and then the CL event. Closing
 * the sheet logs Dismissed when data is present and then calls onEvent(true, null).
 */
package com.netflix.games.social.ui.components.relationship.manage

import E5.d_2
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.cl.viewFor
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.db.getDropdownActions
import com.netflix.games.social.db.getPrimarySocialAction
import com.netflix.games.social.db.getSecondarySocialAction
import com.netflix.games.social.ui.UiDiff
import com.netflix.games.social.ui.components.player.PlayerHeader
import com.netflix.games.social.ui.models.RelationshipData
import com.netflix.games.social.ui.noActionCompleted
import com.netflix.games.social.ui.noActionInProgress
import com.netflix.games.social.ui.relationship.manage.RelationshipClEvent
import com.netflix.games.social.ui.relationship.manage.RelationshipUiEvent
import com.netflix.hawkins.consumer.component.button.PrimaryButtonAction
import com.netflix.hawkins.consumer.component.button.SecondaryButtonAction
import com.netflix.hawkins.consumer.component.sheet.SheetHeader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.BlockIcon
import com.netflix.hawkins.consumer.icons.RemoveFriendIcon
import com.netflix.hawkins.consumer.icons.ReportIcon
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R

@Composable
fun RelationshipBottomSheet(
    sheetState: UiDiff<RelationshipData>,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    appView: AppView,
    postActionsMap: d_2?,
    modifier: Modifier = Modifier,
    onEvent: (Boolean, UiEvent?) -> Unit,
) {
    // An idle sheet renders nothing
    if (sheetState == UiDiff.Idle) return

    val context = LocalContext.current
    // Keyed on sheetState, so Presented is logged once for each new state value rather than on
    // every recomposition; Loading and Error states log nothing.
    LaunchedEffect(sheetState) {
        if (sheetState is UiDiff.Success) {
            clHandler.onClEvent(
                RelationshipClEvent.Presented(sheetState.value, appView, viewFor(sheetState.value.relationship))
            )
        }
    }
    val testTagModifier = modifier.withTestTag("test_tag_manage_relationship_bottom_sheet")

    // The title only exists once data has loaded; for a Loading or Error state it stays null.
    // Every relationship value is mapped, so adding an enum entry breaks this when until it is
    // handled.
    val title = if (sheetState is UiDiff.Success) {
        val titleRes = when (sheetState.value.relationship) {
            SocialRelationship.BLOCKED -> R.string.social_player_card_blocked_player_title
            SocialRelationship.NONE,
            SocialRelationship.SUGGESTED,
            SocialRelationship.INCOMING_INVITE,
            SocialRelationship.MUTUAL_INVITE -> R.string.social_player_card_send_request_header
            SocialRelationship.OUTGOING_INVITE,
            SocialRelationship.CONNECTED -> R.string.social_player_card_friend_title
        }
        SheetHeader.Title(stringResource(titleRes), SheetHeader.TitleAlignment.Center)
    } else {
        null
    }

    // The footer is built only for Success; each action below is computed the same way for the
    // primary and secondary slot, and the slot is null when the relationship has no action for it.
    val footer = if (sheetState !is UiDiff.Success) {
        null
    } else {
        val data = sheetState.value

        val primaryAction = getPrimarySocialAction(data.relationship)
        // labelFor returns null for BLOCK, REPORT and REMOVE_FRIEND, so those actions never get a
        // footer button even if they are chosen for a slot.
        val primaryLabel = if (primaryAction != null) labelFor(primaryAction, context) else null
        val primaryUiEvent = if (primaryAction != null) eventFor(primaryAction, data.playerId) else null
        val primaryClEvent = if (primaryAction != null) {
            RelationshipClEvent.ActionClicked(data, primaryAction, appView, viewFor(data.relationship))
        } else {
            null
        }
        // When postActionsMap is null or has no entry for the action, the state falls back to
        // Idle; it is null only when there is no action at all, which makes both flags below
        // false.
        val primaryState: UiDiff<*>? = if (primaryAction != null) {
            (postActionsMap?.get(primaryAction) as UiDiff<*>?) ?: UiDiff.Idle
        } else {
            null
        }
        // Both Loading and Error set this flag, while Idle and Success leave it false. For
        // example, an Error entry for ACCEPT_INVITE clears the accept label, and dispatchEvents
        // then drops its clicks.
        val primaryLoading = primaryState != null && (primaryState == UiDiff.Loading || primaryState is UiDiff.Error)
        val primarySucceeded = primaryState is UiDiff.Success
        // Completion reports the player id and the action back through onEvent with true as the
        // first argument, the same value that dismissal passes.
        val onPrimaryCompleted: (() -> Unit)? = if (primaryAction != null) {
            { onEvent(true, RelationshipUiEvent.ActionCompleted(data.playerId, primaryAction)) }
        } else {
            null
        }

        val secondaryAction = getSecondarySocialAction(data.relationship)
        val secondaryLabel = if (secondaryAction != null) labelFor(secondaryAction, context) else null
        val secondaryUiEvent = if (secondaryAction != null) eventFor(secondaryAction, data.playerId) else null
        val secondaryClEvent = if (secondaryAction != null) {
            RelationshipClEvent.ActionClicked(data, secondaryAction, appView, viewFor(data.relationship))
        } else {
            null
        }
        val secondaryState: UiDiff<*>? = if (secondaryAction != null) {
            (postActionsMap?.get(secondaryAction) as UiDiff<*>?) ?: UiDiff.Idle
        } else {
            null
        }
        val secondaryLoading = secondaryState != null && (secondaryState == UiDiff.Loading || secondaryState is UiDiff.Error)
        val secondarySucceeded = secondaryState is UiDiff.Success
        val onSecondaryCompleted: (() -> Unit)? = if (secondaryAction != null) {
            { onEvent(true, RelationshipUiEvent.ActionCompleted(data.playerId, secondaryAction)) }
        } else {
            null
        }

        // Both footer buttons share this gate, so any action in progress or completed, as judged
        // by these two checks on postActionsMap, disables both buttons at once.
        val actionsEnabled = noActionInProgress(postActionsMap) && noActionCompleted(postActionsMap)

        // While an action is loading or failed its button shows no label and ignores clicks
        val primaryButton = if (primaryLabel != null) {
            PrimaryButtonAction(
                if (primaryLoading) "" else primaryLabel,
                onClick = { dispatchEvents(primaryLoading, primaryUiEvent, primaryClEvent, uiHandler, clHandler) },
            )
        } else {
            null
        }
        // A button is enabled only when its action also has a UI event. INVITE_SENT has a label
        // but eventFor returns null, so the sent-request button shows as disabled even when
        // actionsEnabled is true.
        val primaryEnabled = primaryUiEvent != null && actionsEnabled
        val onPrimarySucceeded: (() -> Unit)? = onPrimaryCompleted?.let { callback -> { callback() } }
        val secondaryButton = if (secondaryLabel != null) {
            SecondaryButtonAction(
                if (secondaryLoading) "" else secondaryLabel,
                { dispatchEvents(secondaryLoading, secondaryUiEvent, secondaryClEvent, uiHandler, clHandler) },
            )
        } else {
            null
        }
        val secondaryEnabled = secondaryUiEvent != null && actionsEnabled
        // Passed as the last footer argument; it is true whenever the primary action has not
        // reached Success, including when there is no primary action.
        val primaryPending = !primarySucceeded
        val onSecondarySucceeded: (() -> Unit)? = onSecondaryCompleted?.let { callback -> { callback() } }

        SheetFooter(
            primaryButton,
            primaryEnabled,
            primaryLoading,
            primarySucceeded,
            onPrimarySucceeded,
            secondaryButton,
            secondaryEnabled,
            secondaryLoading,
            secondarySucceeded,
            onSecondarySucceeded,
            primaryPending,
        )
    }

    // Only the in-progress check feeds this flag, unlike actionsEnabled, which also requires that
    // no action has completed.
    val actionsIdle = noActionInProgress(postActionsMap)
    SelneRexContent(
        sheetState,
        { data -> RelationshipActionsColumn(data, postActionsMap, uiHandler, clHandler, appView, onEvent) },
        testTagModifier,
        title,
        footer,
        {
            // Dismissed is logged only when data is loaded, but onEvent(true, null) runs on every
            // dismissal so the caller can close the sheet in any state.
            if (sheetState is UiDiff.Success) {
                val data = sheetState.value
                clHandler.onClEvent(RelationshipClEvent.Dismissed(data, appView, viewFor(data.relationship)))
            }
            onEvent(true, null)
        },
        actionsIdle,
        style = SelneRexStyle.default(),
    )
}

/**
 * Lays out the sheet body: an optional subtitle, then the player header with the overflow dropdown
 * overlaid on its top-right corner. Each menu item carries both the UI event and the CL event for
 * its action, which RelationshipActionsDropdown receives along with postActionsMap and onEvent.
 */
@Composable
private fun RelationshipActionsColumn(
    relationshipData: RelationshipData,
    postActionsMap: d_2?,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    appView: AppView,
    onEvent: (Boolean, UiEvent?) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Blocked, outgoing-invite and connected players get no subtitle, so the spacer below is
        // skipped as well and the header moves up.
        val subtitleRes = when (relationshipData.relationship) {
            SocialRelationship.BLOCKED,
            SocialRelationship.OUTGOING_INVITE,
            SocialRelationship.CONNECTED -> null
            SocialRelationship.NONE,
            SocialRelationship.SUGGESTED -> R.string.social_player_card_add_friend_subtitle
            SocialRelationship.INCOMING_INVITE,
            SocialRelationship.MUTUAL_INVITE -> R.string.social_player_card_incoming_invite_body
        }
        if (subtitleRes != null) {
            HawkinsText(
                stringResource(subtitleRes),
                typography = BodyTypography,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
            Spacer(Modifier.height(8.dp))
        }

        // A Box lets the dropdown sit on top of the full-width header, aligned TopEnd, instead of
        // taking its own row.
        Box(Modifier.fillMaxWidth().padding(top = 4.dp)) {
            PlayerHeader(relationshipData, Modifier.align(Alignment.TopCenter).fillMaxWidth())

            val relationshipView = viewFor(relationshipData.relationship)
            val menuItems = ArrayList<RelationshipMenuItem>()
            // Items are added in the order getDropdownActions returns them. Actions without a
            // branch here, such as INVITE or ACCEPT_INVITE, fall to else and add nothing.
            for (action in getDropdownActions(relationshipData.relationship)) {
                when (action) {
                    SocialAction.REMOVE_FRIEND -> menuItems.add(
                        RelationshipMenuItem(
                            SocialAction.REMOVE_FRIEND,
                            R.string.social_player_card_remove_friend_action,
                            RemoveFriendIcon,
                            RelationshipUiEvent.RemoveFriend(relationshipData.playerId),
                            RelationshipClEvent.ActionClicked(relationshipData, SocialAction.REMOVE_FRIEND, appView, relationshipView),
                        )
                    )
                    // Block and report log a Navigated CL event toward their own AppView instead
                    // of ActionClicked, and their UI events carry the whole relationship data and
                    // view rather than just the player id.
                    SocialAction.BLOCK -> menuItems.add(
                        RelationshipMenuItem(
                            SocialAction.BLOCK,
                            R.string.social_player_card_block_action,
                            BlockIcon,
                            RelationshipUiEvent.Block(relationshipData, relationshipView),
                            RelationshipClEvent.Navigated(relationshipView, AppView.blockPlayer),
                            true,
                            false,
                        )
                    )
                    // Unblock reuses the block icon but is marked non-destructive, and it logs
                    // ActionClicked like remove friend does.
                    SocialAction.UNBLOCK -> menuItems.add(
                        RelationshipMenuItem(
                            SocialAction.UNBLOCK,
                            R.string.social_player_card_unblock_action,
                            BlockIcon,
                            RelationshipUiEvent.Unblock(relationshipData.playerId),
                            RelationshipClEvent.ActionClicked(relationshipData, SocialAction.UNBLOCK, appView, relationshipView),
                            isDestructive = false,
                        )
                    )
                    SocialAction.REPORT -> menuItems.add(
                        RelationshipMenuItem(
                            SocialAction.REPORT,
                            R.string.social_player_card_report_action,
                            ReportIcon,
                            RelationshipUiEvent.Report(relationshipData, relationshipView),
                            RelationshipClEvent.Navigated(relationshipView, AppView.reportPlayer),
                            true,
                            false,
                        )
                    )
                    else -> Unit
                }
            }

            // With no menu items the dropdown is left out entirely, so no empty overflow control
            // appears.
            if (menuItems.isNotEmpty()) {
                val dropdownModifier = Modifier.align(Alignment.TopEnd)
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .withTestTag("test_tag_manage_relationship_bottom_sheet_dropdown")
                RelationshipActionsDropdown(
                    relationshipData.playerId,
                    postActionsMap,
                    menuItems,
                    uiHandler,
                    clHandler,
                    viewFor(relationshipData.relationship),
                    dropdownModifier,
                    onEvent,
                )
            }
        }
    }
}

/**
 * Uses Context rather than stringResource because it is a plain function called from the
 * composable body. It must cover every SocialAction, since the when is an expression with no else.
 */
private fun labelFor(socialAction: SocialAction, context: Context): String? = when (socialAction) {
    SocialAction.INVITE -> context.getString(R.string.social_player_card_send_friend_request_cta_button)
    SocialAction.INVITE_SENT -> context.getString(R.string.social_player_card_player_sent_request)
    SocialAction.ACCEPT_INVITE -> context.getString(R.string.social_accept_request_cta)
    SocialAction.DECLINE_INVITE -> context.getString(R.string.social_dismiss_request_cta)
    SocialAction.UNBLOCK -> context.getString(R.string.social_unblock_player_cta)
    SocialAction.BLOCK,
    SocialAction.REPORT,
    SocialAction.REMOVE_FRIEND -> null
}

/**
 * Sends nothing while disabled is true; otherwise the UI event goes first and the CL event second.
 * A null event is skipped on its own, so a button without a UI event can still log its CL event.
 */
private fun dispatchEvents(
    disabled: Boolean,
    uiEvent: RelationshipUiEvent?,
    clEvent: RelationshipClEvent.ActionClicked?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
) {
    if (!disabled) {
        if (uiEvent != null) {
            uiEventHandler.onUiEvent(uiEvent)
        }
        if (clEvent != null) {
            clEventHandler.onClEvent(clEvent)
        }
    }
}

/**
 * Only INVITE, ACCEPT_INVITE, DECLINE_INVITE and UNBLOCK produce a UI event. A null result leaves
 * the matching footer button disabled through primaryEnabled or secondaryEnabled.
 */
private fun eventFor(socialAction: SocialAction, playerId: String): RelationshipUiEvent? = when (socialAction) {
    SocialAction.INVITE -> RelationshipUiEvent.SendInvite(playerId)
    SocialAction.INVITE_SENT,
    SocialAction.BLOCK,
    SocialAction.REPORT,
    SocialAction.REMOVE_FRIEND -> null
    SocialAction.ACCEPT_INVITE -> RelationshipUiEvent.AcceptInvite(playerId)
    SocialAction.DECLINE_INVITE -> RelationshipUiEvent.DeclineInvite(playerId)
    SocialAction.UNBLOCK -> RelationshipUiEvent.Unblock(playerId)
}
