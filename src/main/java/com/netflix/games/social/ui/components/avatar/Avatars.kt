/*
 * Draws a player's avatar, adding a status badge in the top-start corner for a connected player
 * whose presence is Available and clipping the avatar around that badge with an arrow shape.
 * SocialAvatar forces left-to-right layout, AvatarContent picks badge size, padding and clip from
 * the avatar size, and AvatarItem hands the result to PlayerAvatar.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.common.StatusBadge
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.PlayerAvatar
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.mediaclient.ui.common.compose.bigAvatar
import com.netflix.mediaclient.ui.common.compose.miniAvatar

/**
 * Inset of the avatar inside the Box; the badge is not inset, so it overlaps the avatar's corner.
 */
private val BigPadding = 4.dp
private val MiniPadding = 3.dp
private val BigBadgeSize = 17.dp
private val MiniBadgeSize = 11.dp

@Composable
fun SocialAvatar(
    player: SocialPlayer,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize = PlayerAvatarSize.Mini,
) {
    // Forcing Ltr keeps TopStart at top-left, where ArrowShape always cuts, so the badge and the
    // cut line up in right-to-left locales too.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        AvatarContent(modifier, player, size)
    }
}

@Composable
private fun AvatarContent(
    modifier: Modifier,
    player: SocialPlayer,
    size: PlayerAvatarSize
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Only a connected player who is Available gets a badge; any other relationship or status
        // shows a plain, unclipped avatar.
        val isDotMode = player.relationship() == SocialRelationship.CONNECTED
                && player.presenceStatus() == PresenceStatus.Available
        if (isDotMode) {
            // Drawn first, so the avatar lies above it in the Box and the clipped cut leaves the
            // badge showing.
            StatusBadge(
                player.presenceStatus(),
                Modifier.size(if (size == PlayerAvatarSize.Big) {
                    BigBadgeSize
                } else {
                    MiniBadgeSize
                })
            )
        }

        // Any size other than Big, not only Mini, falls back to the mini padding, badge and shape.
        val padding = if (size == PlayerAvatarSize.Big) {
            BigPadding
        } else {
            MiniPadding
        }
        val padded = Modifier.padding(padding)

        // the avatar is clipped around the badge in its top-start corner
        val avatarModifier = if (size == PlayerAvatarSize.Big) {
            if (isDotMode) padded.bigAvatar().clip(LargeArrowShape) else padded.bigAvatar()
        } else {
            if (isDotMode) padded.miniAvatar().clip(SmallArrowShape) else padded.miniAvatar()
        }
        AvatarItem(player, avatarModifier, size)
    }
}

@Composable
private fun AvatarItem(
    player: SocialPlayer,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize = PlayerAvatarSize.Mini,
) {
    PlayerAvatar(
        player.avatarSource(),
        player.avatarLabel(),
        modifier,
        size
    )
}
