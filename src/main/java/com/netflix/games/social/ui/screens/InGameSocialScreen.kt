package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.SocialOverlay
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.ingame.InGameAddFriendStateHandler
import com.netflix.games.social.ui.components.ingame.InGameSocialContent
import com.netflix.games.social.ui.components.ingame.MutualFriendsSnackBarHandler
import com.netflix.games.social.ui.screenstate.InGameSocialScreenUiState
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.util.withTag as withTestTag
/**
 * The in-game social screen.
 *
 * Shows the social content, the mutual friends snack bar and the add friend flow state. Over the
 * width threshold the content is narrowed to the bottom sheet width. An error dialog is shown on
 * top when the error state asks for it.
 *
 * @param screenState The state holder for the in-game social screen.
 * @param modifier The modifier to apply to this layout.
 * @param overlayCallbacks Optional callbacks handed to the snack bar and add friend handlers.
 */
@Composable
fun InGameSocialScreen(
    screenState: InGameSocialScreenUiState,
    modifier: Modifier = Modifier,
    overlayCallbacks: SocialOverlay.Callbacks? = null,
) {
    // One scope is shared by all three children. Any coroutine launched in it is cancelled when
    // this screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val uiEventHandler = screenState.uiEventHandler
    val clEventHandler = screenState.clEventHandler
    val appView = screenState.appView
    val socialUiState = screenState.socialUiState.collectAsStateWithLifecycle()
    val mutualFriendsSnackBarState = screenState.mutualFriendsSnackBarState.collectAsStateWithLifecycle()
    val addFriendFlowState = screenState.addFriendFlowState.collectAsStateWithLifecycle()
    // This is read both to decide visibility and again when the dialog closes.
    val showErrorDialog = screenState.showError.collectAsStateWithLifecycle()

    // The children are stacked in a box that fills the screen, and later children draw on top of
    // earlier ones.
    BoxWithConstraints(modifier.fillMaxSize()) {
        val isOverWidthThreshold = overWidthThreshold()
        // A single collection is passed to all three children, so they always see the same friends
        // list.
        val actionableFriends = screenState.actionableFriends.collectAsStateWithLifecycle()
        InGameSocialContent(
            socialUiState.value,
            uiEventHandler,
            clEventHandler,
            appView,
            actionableFriends.value,
            coroutineScope,
            if (isOverWidthThreshold) {
                // This only caps the maximum width, so narrow screens keep the full width.
                Modifier.widthIn(max = width_narrowed_bottom_sheet_content)
            } else {
                Modifier
            },
        )
        MutualFriendsSnackBarHandler(
            mutualFriendsSnackBarState.value,
            uiEventHandler,
            clEventHandler,
            actionableFriends.value,
            coroutineScope,
            if (isOverWidthThreshold) {
                // This matches the content's cap so the snack bar lines up with it.
                Modifier.widthIn(max = width_narrowed_bottom_sheet_content)
            } else {
                Modifier
            },
            overlayCallbacks,
        )
        InGameAddFriendStateHandler(
            addFriendFlowState.value,
            uiEventHandler,
            clEventHandler,
            actionableFriends.value,
            coroutineScope,
            if (isOverWidthThreshold) {
                // This uses the same cap as the content and the snack bar.
                Modifier.widthIn(max = width_narrowed_bottom_sheet_content)
            } else {
                Modifier
            },
            overlayCallbacks,
        )
    }

    // The dialog is placed after the box, so it draws above all three children.
    if (showErrorDialog.value.shouldShow) {
        // This reuses the caller's modifier but not fillMaxSize.
        val modifierWithTestTag = modifier.withTestTag("test_tag_in_game_error_dialog")
        val text = showErrorDialog.value.messageResId
        ErrorDialog(
            {
                // The value is read when the dialog is dismissed, so the errorType sent is the
                // current one, not the one from the last composition.
                uiEventHandler.onUiEvent(
                    BaseUiEvent.CloseErrorDialog(showErrorDialog.value.errorType),
                )
            },
            modifierWithTestTag,
            text,
        )
    }
}
