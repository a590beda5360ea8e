/*
 * Draws one entry of the friends list by handing a SocialFriend to FriendRowContent on a surface
 * background. Tapping the row sends FriendsUiEvent.FriendClicked, carrying the friend's id, to the
 * shared UiEventHandler.
 */
package com.netflix.games.social.ui.components.friends.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import b0.h_2
import com.netflix.games.social.ui.components.friends.FriendRowContent
import com.netflix.games.social.ui.events.friends.FriendsUiEvent
import com.netflix.games.social.ui.models.SocialFriend
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

@Composable
fun FriendRow(
    friend: SocialFriend,
    handler: UiEventHandler,
    modifier: Modifier = Modifier
) {
    // The 4 dp vertical padding comes before the background and clickable, so the gap between rows
    // is neither coloured nor tappable. h_2.a receives the chain with an 8 dp rounded shape.
    val rowModifier = h_2.a(
        modifier
            .then(
                Modifier.padding(vertical = 4.dp)
            ),
        RoundedCornerShape(8.dp)
    )
    FriendRowContent(
        friend,
        rowModifier
            .background(resolveColor(SurfaceColor))
            .clickable { onFriendClick(handler, friend) }
    )
}

/**
 * Only the id is sent, so the handler has to resolve the friend from it.
 */
private fun onFriendClick(handler: UiEventHandler, friend: SocialFriend) {
    handler.onUiEvent(FriendsUiEvent.FriendClicked(friend.id))
}
