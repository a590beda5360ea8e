/*
 * Draws an invite count as a filled badge: a circle for single digits, stretched into a pill for
 * larger counts. A custom layout modifier measures the content, then measures it again with a
 * raised minimum width, and drawBehind paints a rounded rectangle at that final size. The corner
 * radius is half the height, so the ends are fully round. The number is centered inside and
 * carries a localized accessibility label built from the count.
 */
package com.netflix.games.social.ui.components.common

import android.icu.text.MessageFormat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext as LocalResources
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.cache.InviteBadgeColor
import com.netflix.hawkins.consumer.tokens.color.tokenColor
import com.netflix.hawkins.consumer.tokens.typography.CountLabelTypography
import com.netflix.mediaclient.util.withTag as testTag
import com.netflix.nfgsdk.R

@Composable
fun InviteCountBadge(count: Int, modifier: Modifier = Modifier) {
    val resources = LocalResources.current
    // Rebuilt only when count changes; ICU MessageFormat fills the string resource's numInvites
    // placeholder from the map.
    val contentDescription = remember(count) {
        MessageFormat.format(
            resources.getString(R.string.menu_screen_friend_invites_label),
            mapOf("numInvites" to count)
        )
    }
    val pillColor = tokenColor(InviteBadgeColor)
    val pillModifier = modifier
        .heightIn(min = 19.dp)
        .widthIn(min = 19.dp)
        .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // Counts of two or more digits get extra width so the badge becomes a pill
            val expandedWidth = if (count < 10) 0 else placeable.height
            // Taking the larger side keeps the badge at least square. For example, a 19x19
            // measurement gives a width of 19 for count 7 and 19 + 19 = 38 for count 12.
            val minDimension = placeable.measuredWidth.coerceAtLeast(placeable.height) + expandedWidth
            val size = measurable.measure(
                constraints.copy(
                    minWidth = minDimension,
                )
            )
            layout(size.width, size.height) {
                size.placeRelative(0, 0)
            }
        }.drawBehind {
            drawRoundRect(
                color = pillColor,
                size = size,
                cornerRadius = CornerRadius(size.height / 2f, size.height / 2f)
            )
        }
    Box(
        modifier = pillModifier
    ) {
        // Two dp of horizontal padding keeps wider numbers away from the rounded ends.
        val counterModifier = Modifier
            .padding(horizontal = 2.dp)
            .align(alignment = Alignment.Center)
            .testTag("test_tag_incoming_invite_count")
            .semantics(mergeDescendants = false) {
                this.contentDescription = contentDescription
            }
        Text(
            count.toString(),
            counterModifier,
            style = CountLabelTypography
        )
    }
}
