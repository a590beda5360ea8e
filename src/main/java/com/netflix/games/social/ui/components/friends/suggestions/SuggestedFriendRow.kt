/*
 * Draws one suggested friend with an invite button and reports when that invite completes. Tapping
 * the row sends FriendClicked. Tapping the icon sets a remembered showInvite flag, sends
 * SocialActionClicked to clHandler and sends InviteRequested to handler. A LaunchedEffect keyed on
 * the flag and on actionStates watches the INVITE entry and sends SocialActionCompleted once it is
 * Completed. While INVITE is Loading or Pending, a spinner takes the icon's place.
 */
package com.netflix.games.social.ui.components.friends.suggestions

import E5.d_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import b0.h_2
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialActionState
import com.netflix.games.social.ui.components.friends.FriendRowContent
import com.netflix.games.social.ui.events.friends.FriendsClEvent
import com.netflix.games.social.ui.events.friends.FriendsUiEvent
import com.netflix.games.social.ui.isActionEnabled
import com.netflix.games.social.ui.models.SocialFriend
import com.netflix.games.social.ui.stateOf
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.progress.HawkinsProgressIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorSize
import com.netflix.hawkins.consumer.icons.PersonAddIcon
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.color.SurfaceVariantColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.TestTags

@Composable
fun SuggestedFriendRow(
    friend: SocialFriend,
    actionStates: d_2<SocialAction, SocialActionState>?,
    handler: UiEventHandler,
    clHandler: ClEventHandler,
    view: AppView,
    modifier: Modifier = Modifier
) {
    // The flag belongs to this row's composition and is set only in onInviteClick, so completion
    // is reported only for an invite tapped on this row.
    val showInvite = remember { mutableStateOf(false) }
    // The effect restarts when the flag flips or a new actionStates value arrives, which is how it
    // sees INVITE reach Completed. When actionStates is null, inviteState is null and nothing is
    // sent.
    LaunchedEffect(
        key1 = isInviteRequested(showInvite),
        key2 = actionStates
    ) {
        if (isInviteRequested(showInvite)) {
            val inviteState = actionStates?.let {
                stateOf(it, SocialAction.INVITE)
            }
            if (inviteState is SocialActionState.Completed) {
                handler.onUiEvent(FriendsUiEvent.SocialActionCompleted(friend.id, SocialAction.INVITE))
            }
        }
    }
    val rowModifier = h_2.a(
        modifier.then(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
        ),
        RoundedCornerShape(8.dp)
    )
    Row(
        modifier = TestTags.testTag(
            rowModifier
                .background(resolveColor(SurfaceColor))
                .clickable { onFriendClick(handler, friend) },
            "test_tag_suggested_friend_row"
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FriendRowContent(
            friend,
            Modifier.weight(1f)
        )
        // A missing entry counts as idle.
        val inviteState = actionStates?.get(SocialAction.INVITE) ?: SocialActionState.Idle

        // Idle, Completed and any other state show the button, and only Loading or a Pending
        // instance show the spinner. For example, a map with no INVITE entry falls back to Idle
        // and shows the button.
        if (inviteState != SocialActionState.Loading && inviteState !is SocialActionState.Pending) {
            // Whether the button is enabled comes from isActionEnabled over the whole map,
            // separately from the INVITE check above.
            HawkinsIconButton(
                HawkinsButtonType.Secondary,
                {
                    onInviteClick(showInvite, clHandler, friend, view, handler)
                },
                PersonAddIcon,
                "Invite friend",
                Modifier.padding(12.dp),
                size = HawkinsButtonSize.Small,
                enabled = isActionEnabled(actionStates)
            )
        } else {
            // The 12 dp outer padding matches the button's, so the spinner sits the same distance
            // from the row edge. The 6 dp inner padding leaves a 20 dp area for the indicator
            // inside the 32 dp circle.
            HawkinsProgressIndicator(
                modifier = h_2.a(
                    Modifier
                        .padding(12.dp)
                        .size(32.dp),
                    CircleShape
                ).background(resolveColor(SurfaceVariantColor)).padding(6.dp),
                size = ProgressIndicatorSize.Standard,
                strokeWidth = 2.dp,
            )
        }
    }
}

private fun onFriendClick(handler: UiEventHandler, friend: SocialFriend) {
    handler.onUiEvent(FriendsUiEvent.FriendClicked(friend.id))
}

private fun onInviteClick(
    showInvite: MutableState<Boolean>,
    clHandler: ClEventHandler,
    friend: SocialFriend,
    view: AppView,
    handler: UiEventHandler
) {
    // The flag is set first, and nothing here clears it, so the effect stays armed for every later
    // actionStates update.
    showInvite.value = true
    clHandler.onClEvent(FriendsClEvent.SocialActionClicked(friend, SocialAction.INVITE, view, AppView.addFriendIconButton))
    handler.onUiEvent(FriendsUiEvent.InviteRequested(friend.id, true))
}

/**
 * The effect key reads this value during composition, so setting the flag recomposes the row and
 * restarts the effect.
 */
private fun isInviteRequested(showInvite: MutableState<Boolean>): Boolean {
    return showInvite.value
}
