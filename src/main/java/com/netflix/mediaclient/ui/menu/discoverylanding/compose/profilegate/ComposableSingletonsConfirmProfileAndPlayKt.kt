/*
 * Supplies one error-slot composable that draws a centered design-system icon, tinted with the
 * default-mode icon color, inside the image's box. ConfirmProfileAndPlay fetches it through the
 * getter below and passes it to AsyncImage.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.iconFor
import com.netflix.hawkins.consumer.tokens.Appearance
import com.netflix.hawkins.consumer.tokens.color.iconColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor

object `ComposableSingletons$ConfirmProfileAndPlayKt` {
    // Shown in place of the profile avatar when it fails to load.
    private val errorContent: @Composable BoxScope.(Throwable) -> Unit = {
        Icon(
            iconFor(HawkinsIcon.percent),
            "",
            Modifier.align(Alignment.Center),
            tint = resolveColor(iconColor(Appearance.Mode.Default))
        )
    }

    /**
     * Returns the errorContent instance built once when the object initializes, so every call
     * hands out the same lambda.
     */
    fun `getLambda$_15297803$NetflixGames_1_10_0_61_release`(): @Composable BoxScope.(Throwable) -> Unit {
        return errorContent
    }
}
