package com.netflix.games.social.ui.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.hawkins.consumer.tokens.cache.AvailableDotColor
import com.netflix.hawkins.consumer.tokens.cache.AwayRingColor
import com.netflix.hawkins.consumer.tokens.color.tokenColor
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.Ring

/**
 * Renders a status indicator dot.
 *
 * @param status The presence status defining the dot's appearance.
 * @param modifier The modifier to be applied to the dot.
 */
@Composable
fun StatusDot(
    status: PresenceStatus,
    modifier: Modifier = Modifier
) {
    when (status) {
        PresenceStatus.Available -> Circle(
            tokenColor(AvailableDotColor),
            modifier,
        )

        PresenceStatus.Away -> Ring(
            tokenColor(AwayRingColor),
            2.dp,
            modifier,
        )

        // NA emits nothing and ignores modifier, so any size or padding from the caller takes no
        // space.
        PresenceStatus.NA -> {
            // no-op
        }
    }
}
