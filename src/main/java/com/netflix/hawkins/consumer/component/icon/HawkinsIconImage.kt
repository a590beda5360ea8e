/*
 * Draws a Hawkins icon with the Material3 Icon. The size picks which of the icon's four drawables
 * painterResource loads, and the modifier passes through resolveModifier before it is applied. A
 * null tint falls back to LocalContentColor, so an untinted icon takes the color of the content
 * around it.
 */
package com.netflix.hawkins.consumer.component.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.internal.hawkinsAdoption as resolveModifier

/**
 * Draws [icon] in the drawable matching [size], tinted with [tint] or the current content color.
 */
@Composable
public fun HawkinsIconImage(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    tint: Color? = null
): Unit = Icon(
    painter = painterResource(
        when (size) {
            // With no else branch, this when has to cover every size. Each branch returns the
            // drawable resource id that painterResource loads.
            HawkinsIconSize.Jumbo -> icon.jumbo()
            HawkinsIconSize.Small -> icon.small()
            HawkinsIconSize.Standard -> icon.standard()
            HawkinsIconSize.Large -> icon.large()
        }
    ),
    contentDescription = contentDescription,
    modifier = modifier.resolveModifier(),
    tint = tint ?: LocalContentColor.current
)
