/*
 * Renders one friend row: an avatar, an 8dp gap, then a column stacking an optional subtitle, an
 * optional now-playing line and an optional same-account note. Each text helper reads only the
 * FriendEntry and decides by itself whether to emit anything, so the column may end up empty. The
 * order of the calls fixes the vertical order of the lines.
 */
package com.netflix.games.social.ui.components.friend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.avatar.FriendAvatar
import com.netflix.games.social.ui.models.FriendEntry
import com.netflix.games.social.ui.models.MetricAvailability
import com.netflix.hawkins.consumer.component.text.ContentText
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.component.text.TextValue as TextContent
import com.netflix.hawkins.consumer.tokens.TokenProvider.DetailColor
import com.netflix.hawkins.consumer.tokens.TokenProvider.SubtitleColor
import com.netflix.hawkins.consumer.tokens.cache.DetailType
import com.netflix.hawkins.consumer.tokens.cache.SubtitleType
import com.netflix.nfgsdk.R

@Composable
internal fun FriendMetrics(
    friend: FriendEntry,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is extended rather than replaced, so any padding it carries adds to
    // the 3dp applied here on every side.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                3.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FriendAvatar(friend = friend)
        Spacer(modifier = Modifier.width(8.dp))
        // The two padding calls add up to 3dp above and below and 3dp on the end side only, with
        // none on the start side next to the spacer.
        Column(
            modifier = Modifier
                .padding(
                    vertical = 3.dp,
                )
                .padding(
                    end = 3.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DiffText(friend = friend)
            PlayerPresence(friend = friend)
            SameAccountEvidence(friend)
        }
    }
}

@Composable
private fun PlayerPresence(
    friend: FriendEntry,
    modifier: Modifier = Modifier,
) {
    // Both checks must pass, so a SUGGESTED friend whose metrics are Available still shows no
    // presence line.
    if (friend.metricAvailability == MetricAvailability.Available && friend.relationship == SocialRelationship.CONNECTED) {
        // A null, empty or whitespace-only metrics value emits nothing. Otherwise the value is
        // formatted into the game string resource and may wrap to two lines.
        friend.metrics?.takeIf { it.isNotBlank() }?.let { nowPlaying ->
            ContentText(
                text = TextContent.Plain(
                    stringResource(R.string.social_friends_screen_player_presence_game, nowPlaying),
                ),
                modifier = modifier,
                type = DetailType,
                color = DetailColor,
                maxLines = 2,
            )
        }
    }
}

@Composable
private fun DiffText(friend: FriendEntry) {
    // A null subtitle leaves no space at all. A present one is clipped to a single line with 2dp
    // of vertical padding.
    friend.subtitle?.let {
        Text(
            text = it,
            type = SubtitleType,
            modifier = Modifier.padding(vertical = 2.dp),
            color = SubtitleColor,
            maxLines = 1,
        )
    }
}

@Composable
private fun SameAccountEvidence(
    friend: FriendEntry,
    modifier: Modifier = Modifier,
) {
    // Only suggested entries are checked. An empty evidence list or one without SAME_ACCOUNT shows
    // nothing, and firstOrNull means repeated SAME_ACCOUNT entries still give a single line.
    if (friend.relationship == SocialRelationship.SUGGESTED) {
        friend.evidence
            .firstOrNull { it == SocialEvidence.SAME_ACCOUNT }
            ?.let {
                ContentText(
                    text = TextContent.Plain(
                        stringResource(R.string.social_add_friends_screen_suggest_friends_same_account_evidence),
                    ),
                    modifier = modifier,
                    type = DetailType,
                    color = DetailColor,
                    maxLines = 1,
                )
            }
    }
}
