/*
 * Renders the find-friends screen from four state flows of FindFriendsViewModel plus a handle the
 * user types, and sends each user action back to the model as an event or a call. While offline,
 * only a retry block shows. Otherwise the screen shows the handle search with its message or the
 * player it found, then the suggested players in a lazy list. PlayerRow picks each player's action
 * from its relationship, so one row serves both the search result and the suggestions. The error
 * dialog sits outside the column and shows whenever the model holds an error code.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.findfriends.FindFriendsEvent
import com.netflix.games.social.ui.findfriends.FindFriendsViewModel
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.nfgsdk.R

/** Find friends: search by game handle, and the suggested players, with friend requests to send. */
@Composable
fun FindFriendsScreen(viewModel: FindFriendsViewModel) {
    // Each collected flow recomposes the screen when its value changes.
    val online by viewModel.online.collectAsState()
    val search by viewModel.search.collectAsState()
    val suggestions by viewModel.suggestions.collectAsState()
    val error by viewModel.error.collectAsState()
    // The typed handle lives only in this composition, not in the view model, so the model sees it
    // only when OK is pressed.
    var handle by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { viewModel.send(FindFriendsEvent.Back) }) { Text(stringResource(R.string.back_arrow_content_description)) }
            Text(stringResource(R.string.social_add_friends_screen_title), style = MaterialTheme.typography.titleLarge)
        }
        // return@Column ends the column's content here, so the search and the suggestions are
        // never composed while offline; Refresh asks the activity to check the connection again.
        if (!online) {
            Text(stringResource(R.string.social_offline_screen_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.social_offline_screen_body))
            TextButton(onClick = { viewModel.send(FindFriendsEvent.Refresh) }) { Text(stringResource(R.string.social_offline_screen_retry_cta_button)) }
            return@Column
        }
        Text(stringResource(R.string.social_add_friends_find_by_game_handle), style = MaterialTheme.typography.titleMedium)
        // Resource ids, not strings, go to find, so the model can choose which one to put in
        // search.messageId without holding a context.
        val notFound = R.string.social_add_friends_screen_handle_not_found_error
        val self = R.string.social_add_friends_screen_cannot_search_for_self_error
        // The OK button in the trailing icon is disabled while search.busy, so only one search
        // runs at a time; it passes the handle exactly as typed, including an empty one.
        OutlinedTextField(
            handle,
            { handle = it },
            Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.social_add_friends_find_by_game_handle_hint_text)) },
            singleLine = true,
            trailingIcon = {
                TextButton(enabled = !search.busy, onClick = { viewModel.find(handle, notFound, self) }) {
                    Text(stringResource(R.string.label_ok))
                }
            },
        )
        // messageId stays null unless the model set a message; the message is resolved here and
        // drawn in the error color.
        search.messageId?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.error) }
        search.player?.let { PlayerRow(it, viewModel) }
        Text(
            stringResource(R.string.social_add_friends_screen_suggested_friends_section_header),
            Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        LazyColumn {
            // Items are keyed by player id, which keeps each row tied to its player when the list
            // changes; Compose's lazy list throws if two players share an id.
            items(suggestions, key = { it.id }) { player ->
                Column {
                    PlayerRow(player, viewModel)
                    // The same evidence line appears under every suggestion.
                    Text(stringResource(R.string.social_add_friends_screen_suggest_friends_same_account_evidence), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
    // Because the dialog is outside the Column, it also shows on the offline screen; dismissing it
    // clears the model's error.
    error?.let { code -> ErrorDialog({ viewModel.dismissError() }, Modifier, code) }
}

@Composable
private fun PlayerRow(player: SocialPlayer, viewModel: FindFriendsViewModel) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // A player without a handle is shown by id; weight(1f) pushes the action to the row's end.
        Text(player.handle ?: player.id, Modifier.weight(1f))
        when (player.socialRelationship) {
            // NONE and SUGGESTED both offer a friend request; relationships not listed here get no
            // action at all.
            SocialRelationship.NONE, SocialRelationship.SUGGESTED ->
                TextButton(onClick = { viewModel.sendFriendRequest(player) }) {
                    Text(stringResource(R.string.social_player_card_send_friend_request_cta_button))
                }
            SocialRelationship.OUTGOING_INVITE -> Text(stringResource(R.string.social_player_card_player_sent_request))
            SocialRelationship.CONNECTED -> Text(stringResource(R.string.social_player_card_friend_title))
            else -> Unit
        }
    }
}
