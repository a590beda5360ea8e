/*
 * Renders the find-by-handle section: a header above a text field where the player types a game
 * handle and submits it from the keyboard's search action. Typing sets a local editing flag.
 * Submitting clears that flag and, for a non-blank handle, sends a SearchByHandle event to the
 * handler. The caller feeds the search outcome back as searchState, which drives the loading
 * spinner and, through inputStateFor, the inline error text. Errors show only after a submit and
 * until the next keystroke, because editing forces the default field state.
 */
package com.netflix.games.social.ui.components.addfriends

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.components.section.SectionHeader
import com.netflix.games.social.ui.screens.addfriends.AddFriendsUiEvent
import com.netflix.hawkins.consumer.component.input.HawkinsTextField
import com.netflix.hawkins.consumer.component.input.InputFieldState
import com.netflix.hawkins.consumer.component.progress.HawkinsProgressIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorVariant
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.TestTags
import com.netflix.nfgsdk.R

/**
 * The handle text and the editing flag live only in this composable, so the caller sees the handle
 * only through the SearchByHandle event.
 */
@Composable
fun FindFriendByHandle(
    handler: UiEventHandler,
    searchState: RequestState<Unit>,
    modifier: Modifier = Modifier
) {
    var handle by remember { mutableStateOf("") }
    // True while the handle is being edited after the last search; the search error is hidden meanwhile.
    var isEditing by remember { mutableStateOf(false) }
    // Both messages are resolved here because stringResource is composable and cannot be called
    // inside the derivedStateOf lambda below.
    val handleNotFoundError = stringResource(R.string.social_add_friends_screen_handle_not_found_error)
    val cannotSearchSelfError = stringResource(R.string.social_add_friends_screen_cannot_search_for_self_error)

    // Keying remember on searchState and isEditing rebuilds the derived state whenever either
    // changes, so the field state always matches the latest pair.
    val inputState by remember(searchState, isEditing) {
        derivedStateOf { inputStateFor(searchState, handleNotFoundError, cannotSearchSelfError, isEditing) }
    }

    Column(
        modifier = modifier
    ) {
        SectionHeader(
            text = stringResource(R.string.social_add_friends_find_by_game_handle)
        )
        Spacer(modifier = Modifier.size(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 82.dp)
        ) {
            // Every keystroke marks the field as editing, which hides any error from the previous
            // search until the next submit.
            HawkinsTextField(
                hint = stringResource(R.string.social_add_friends_find_by_game_handle_hint_text),
                value = handle,
                onValueChange = {
                    isEditing = true
                    handle = it
                },
                modifier = TestTags.withTestTag(Modifier.weight(1f), "test_tag_search_by_handle_input_field"),
                trailingIcon = {
                    if (searchState == RequestState.Loading) {
                        // The spinner shows only while searchState is Loading; otherwise the
                        // trailing slot stays empty.
                        HawkinsProgressIndicator(
                            modifier = Modifier.size(24.dp).clip(CircleShape),
                            variant = ProgressIndicatorVariant.Standard,
                            strokeWidth = 2.dp
                        )
                    }
                },
                state = inputState,
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    isEditing = false
                    if (handle.isNotBlank()) {
                        // The handle is sent untrimmed. A blank handle sends nothing but still
                        // clears the editing flag, so the previous search's error can reappear.
                        handler.onUiEvent(AddFriendsUiEvent.SearchByHandle(handle))
                    }
                }),
                interactionSource = remember { MutableInteractionSource() }
            )
        }
    }
}

/**
 * Maps the search result to the field's appearance. For example, with isEditing false and an Error
 * whose status code equals SOCIAL_INTERNAL_PLAYER_NOT_FOUND's value, it returns
 * Error(handleNotFoundError). Any other error code yields Default with empty text and no message.
 */
private fun inputStateFor(
    searchState: RequestState<Unit>,
    handleNotFoundError: String,
    cannotSearchSelfError: String,
    isEditing: Boolean
): InputFieldState {
    // Editing outranks every search result, so stale errors never show over fresh input.
    if (isEditing) {
        return InputFieldState.Default("")
    }
    return when (searchState) {
        is RequestState.Error -> when {
            searchState.status.code == StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value ->
                InputFieldState.Error(handleNotFoundError)
            searchState.status.code == StatusCode.SOCIAL_INTERNAL_PLAYER_CANNOT_SEARCH_FOR_SELF.value ->
                InputFieldState.Error(cannotSearchSelfError)
            else -> InputFieldState.Default("")
        }
        is RequestState.Success, RequestState.Idle, RequestState.Loading -> InputFieldState.Default("")
    }
}
