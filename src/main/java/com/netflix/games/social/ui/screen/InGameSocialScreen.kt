/*
 * Draws the in-game social panel from the view model's state flow. A header holds the player's
 * handle and a close button. Below it comes the player card or a confirmation, chosen by the
 * state's panel, and an error dialog appears when the state carries an error code. Every action
 * goes back to the view model, and the override parameters decide which actions also close the
 * panel.
 */
package com.netflix.games.social.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.InGameSocialActivity.EndOfFlowOverrideParams
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.viewmodel.InGameSocialViewModel
import com.netflix.games.social.ui.viewmodel.InGameSocialViewModel.Panel
import com.netflix.nfgsdk.R

/**
 * The in-game social panel at the bottom of the game: the player card with the actions that the
 * relationship allows, or the block or report confirmation. With [overrideParams] (the
 * confirmations), a successful primary action and the secondary action (cancel) also close the
 * panel; the close action always does.
 */
@Composable
fun InGameSocialScreen(viewModel: InGameSocialViewModel, overrideParams: EndOfFlowOverrideParams? = null) {
    val state by viewModel.state.collectAsState()
    // Nothing is drawn while the state is null.
    val current = state ?: return
    // Keyed on done, so the check runs when done changes rather than on every recomposition.
    // Without a primary-action-success override, a finished action leaves the panel open.
    LaunchedEffect(current.done) {
        if (current.done && overrideParams?.primaryActionSuccess == true) viewModel.close()
    }
    // Closes unless secondaryActionClick is false, so with no overrideParams at all, cancel closes
    // too.
    val cancel = { if (overrideParams?.secondaryActionClick != false) viewModel.close() }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Surface(Modifier.fillMaxWidth(), tonalElevation = 4.dp) {
            Column(Modifier.padding(16.dp)) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    // A missing player or handle leaves the title empty.
                    Text(current.player?.handle ?: "", style = MaterialTheme.typography.titleLarge)
                    // Follows the same rule as cancel, using closeClick: only an explicit false
                    // keeps the panel open.
                    TextButton(onClick = { if (overrideParams?.closeClick != false) viewModel.close() }) {
                        Text(stringResource(R.string.label_cancel))
                    }
                }
                when (current.panel) {
                    Panel.PLAYER -> PlayerCard(viewModel, current)
                    Panel.BLOCK_CONFIRMATION -> {
                        Text(stringResource(R.string.social_block_player_sheet_title), style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(R.string.social_block_sheet_subtitle))
                        Actions(current.busy, R.string.social_block, viewModel::block, cancel)
                    }
                    Panel.REPORT_CONFIRMATION -> {
                        // Remembered inside the report branch, so the text survives recomposition
                        // while this panel stays. It starts empty again once the panel has
                        // changed.
                        var reason by remember { mutableStateOf("") }
                        Text(stringResource(R.string.social_reporting_sheet_title), style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(R.string.social_reporting_sheet_supplemental_text))
                        OutlinedTextField(
                            reason,
                            { reason = it },
                            Modifier.fillMaxWidth(),
                            placeholder = { Text(stringResource(R.string.social_reporting_sheet_more_info_box_hint)) },
                        )
                        // A blank reason is sent as null, so "   " becomes null, while any other
                        // text is passed on unchanged, spaces included.
                        Actions(current.busy, R.string.social_action_report, { viewModel.report(reason.ifBlank { null }) }, cancel)
                    }
                }
            }
        }
    }
    // Shown whenever the state holds an error code; dismissing asks the view model to clear it.
    current.errorCode?.let { code -> ErrorDialog({ viewModel.dismissError() }, Modifier, code) }
}

/** The actions that the player's relationship to the current player allows. */
@Composable
private fun PlayerCard(viewModel: InGameSocialViewModel, state: InGameSocialViewModel.State) {
    // The card is empty when the state has no player.
    val player = state.player ?: return
    Column {
        // A connected player can be removed, an incoming invite accepted and a blocked player
        // unblocked. An outgoing invite shows text with no action, and every other relationship
        // offers a friend request.
        when (player.socialRelationship) {
            SocialRelationship.CONNECTED -> {
                Text(stringResource(R.string.social_player_card_friend_title))
                // busy disables each action, so a request that is running cannot be started a
                // second time from here.
                TextButton(enabled = !state.busy, onClick = viewModel::removeFriend) { Text(stringResource(R.string.social_player_card_remove_friend_action)) }
            }
            SocialRelationship.INCOMING_INVITE -> {
                Text(stringResource(R.string.social_player_card_incoming_invite_body))
                TextButton(enabled = !state.busy, onClick = viewModel::acceptFriendRequest) { Text(stringResource(R.string.social_accept_request_cta)) }
            }
            SocialRelationship.OUTGOING_INVITE -> Text(stringResource(R.string.social_player_card_player_sent_request))
            SocialRelationship.BLOCKED -> {
                Text(stringResource(R.string.social_player_card_blocked_player_title))
                TextButton(enabled = !state.busy, onClick = viewModel::unblock) { Text(stringResource(R.string.social_player_card_unblock_action)) }
            }
            else -> {
                Text(stringResource(R.string.social_player_card_add_friend_subtitle))
                TextButton(enabled = !state.busy, onClick = viewModel::sendFriendRequest) {
                    Text(stringResource(R.string.social_player_card_send_friend_request_cta_button))
                }
            }
        }
        // Blocking and reporting are offered for every player not already blocked.
        if (player.socialRelationship != SocialRelationship.BLOCKED) {
            Row {
                // Both confirmations receive the player's id and the view model's current context.
                TextButton(onClick = { viewModel.showBlockConfirmation(player.id, viewModel.currentContext()) }) {
                    Text(stringResource(R.string.social_player_card_block_action))
                }
                TextButton(onClick = { viewModel.showReportConfirmation(player.id, viewModel.currentContext()) }) {
                    Text(stringResource(R.string.social_player_card_report_action))
                }
            }
        }
    }
}

/**
 * Cancel stays enabled while busy, so the panel can still be left; only the primary action is
 * disabled.
 */
@Composable
private fun Actions(busy: Boolean, primaryLabel: Int, primary: () -> Unit, secondary: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = secondary) { Text(stringResource(R.string.social_action_cancel)) }
        TextButton(enabled = !busy, onClick = primary) { Text(stringResource(primaryLabel)) }
    }
}
