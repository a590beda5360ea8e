/*
 * Draws the friends and blocked-players screens as lazy lists inside a shared frame. The frame
 * adds back navigation, the title, an offline notice in place of the list, and the error dialog.
 * Each button only hands a ScreenEvent or a player to its view model. The lists follow the view
 * models' state flows, so a changed list redraws by itself.
 */
package com.netflix.games.social.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodel.BlockedPlayersViewModel
import com.netflix.games.social.ui.viewmodel.FriendsListViewModel
import com.netflix.games.social.ui.viewmodel.ScreenEvent
import com.netflix.games.social.ui.viewmodel.SocialScreenViewModel
import com.netflix.nfgsdk.R

/** The friends list: the way to add friends, the friend requests received (accept or dismiss) and the friends (remove). */
object FriendsListScreen {
    @Composable
    fun Content(viewModel: FriendsListViewModel) {
        val friends by viewModel.friends.collectAsState()
        val requests by viewModel.requests.collectAsState()
        // The lambda adds items in order: add friends, requests, friends, then the blocked-players
        // link.
        SocialListFrame(viewModel, R.string.social_friends_screen_title) {
            // The add-friends section comes first: its button opens the find-friends screen.
            item {
                TextButton(onClick = { viewModel.send(ScreenEvent.OpenFindFriends) }) {
                    Text(stringResource(R.string.social_friends_screen_add_friends_cta_button))
                }
            }
            // With no requests, neither the header nor the section appears.
            if (requests.isNotEmpty()) {
                header(R.string.social_friends_screen_friend_requests_section_header)
                // Keys carry a prefix so that a player in both the request and friend lists still
                // gets distinct keys; a LazyColumn fails on duplicate keys.
                items(requests, key = { "request-" + it.id }) { player ->
                    PlayerRow(player) {
                        TextButton(onClick = { viewModel.accept(player) }) { Text(stringResource(R.string.social_accept_request_cta)) }
                        TextButton(onClick = { viewModel.decline(player) }) { Text(stringResource(R.string.social_dismiss_request_cta)) }
                    }
                }
            }
            // The friends header is always shown, with empty-state text when there are no friends.
            header(R.string.social_friends_screen_my_friends_section_header)
            if (friends.isEmpty()) {
                item { Text(stringResource(R.string.social_friends_screen_empty_state_body), Modifier.padding(vertical = 8.dp)) }
            }
            items(friends, key = { "friend-" + it.id }) { player ->
                PlayerRow(player) {
                    TextButton(onClick = { viewModel.remove(player) }) { Text(stringResource(R.string.social_player_card_remove_friend_action)) }
                }
            }
            // Added last, so the blocked-players link sits below every friend.
            item {
                TextButton(onClick = { viewModel.send(ScreenEvent.OpenBlockedPlayers) }) {
                    Text(stringResource(R.string.social_blocked_players_screen_title))
                }
            }
        }
    }
}

/** The blocked players, each with its unblock action. */
object BlockedPlayersScreen {
    @Composable
    fun Content(viewModel: BlockedPlayersViewModel) {
        val blocked by viewModel.blocked.collectAsState()
        SocialListFrame(viewModel, R.string.social_blocked_players_screen_title) {
            item { Text(stringResource(R.string.social_blocked_list_subtitle), Modifier.padding(vertical = 8.dp)) }
            if (blocked.isEmpty()) {
                item { Text(stringResource(R.string.social_blocked_list_empty_message), Modifier.padding(vertical = 8.dp)) }
            }
            // There is only one list here, so the bare id is the key.
            items(blocked, key = { it.id }) { player ->
                PlayerRow(player) {
                    TextButton(onClick = { viewModel.unblock(player) }) { Text(stringResource(R.string.social_unblock_player_cta)) }
                }
            }
        }
    }
}

/** Back and title above the list; the offline notice with its retry while there is no connection; the error dialog of a failed action. */
@Composable
private fun SocialListFrame(viewModel: SocialScreenViewModel, titleId: Int, content: LazyListScope.() -> Unit) {
    // Both flows are collected here, so each screen gets the offline notice and the error dialog
    // without code of its own.
    val online by viewModel.online.collectAsState()
    val error by viewModel.error.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The back button's label is the back-arrow content-description string.
            TextButton(onClick = { viewModel.send(ScreenEvent.Back) }) { Text(stringResource(R.string.back_arrow_content_description)) }
            Text(stringResource(titleId), style = MaterialTheme.typography.titleLarge)
        }
        // Going offline replaces the whole list. The retry button only sends Refresh and leaves
        // the reconnect to whoever handles that event.
        if (online) {
            LazyColumn(Modifier.fillMaxWidth(), content = content)
        } else {
            Text(stringResource(R.string.social_offline_screen_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.social_offline_screen_body))
            TextButton(onClick = { viewModel.send(ScreenEvent.Refresh) }) { Text(stringResource(R.string.social_offline_screen_retry_cta_button)) }
        }
    }
    // Shown while the view model holds an error code; dismissing asks the view model to clear it.
    error?.let { code -> ErrorDialog({ viewModel.dismissError() }, Modifier, code) }
}

/**
 * Adds a single header item to the list, with extra space above it to set it apart from the
 * previous section.
 */
private fun LazyListScope.header(titleId: Int) {
    item { Text(stringResource(titleId), Modifier.padding(top = 16.dp, bottom = 8.dp), style = MaterialTheme.typography.titleMedium) }
}

@Composable
private fun PlayerRow(player: SocialPlayer, actions: @Composable () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Falls back to the id when the player has no handle. The weight gives the name the spare
        // width and pushes the actions to the end of the row.
        Text(player.handle ?: player.id, Modifier.weight(1f))
        actions()
    }
}
