/*
 * Shows a small icon centered on a 24 dp circle filled with the icon background token color.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.cache.IconBackgroundColor
import com.netflix.hawkins.consumer.tokens.color.tokenColor

@Composable
fun SessionIcon(icon: HawkinsIcon, modifier: Modifier = Modifier) {
    // Size and background come after the caller's modifier in the chain, so the circle is drawn
    // inside any padding the caller adds.
    val background = modifier
        .size(24.dp)
        .background(
            color = tokenColor(IconBackgroundColor),
            shape = CircleShape,
        )
    Box(
        modifier = background,
        contentAlignment = Alignment.Center
    ) {
        // The icon passes null as its content description, so it has no label of its own.
        Icon(
            icon,
            null,
            iconSize = HawkinsIconSize.Small
        )
    }
}
