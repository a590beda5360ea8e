/*
 * Draws the app icon as a clickable 44 dp image that reports a back-to-game event to the given
 * handler. The icon source depends on whether the composable runs in inspection mode. In both
 * cases the drawable becomes an ImageBitmap before it reaches Image. The click carries a button
 * role, an accessibility label and an unbounded ripple.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.netflix.mediaclient.util.AppIconUtils as AppIconProvider
import com.netflix.nfgsdk.R

/** "Back to game" button showing the app icon; sends [BaseUiEvent.BackToGame] when clicked. */
@Composable
fun BackToGameButton(handler: UiEventHandler, modifier: Modifier = Modifier) {
    // Both branches end in an ImageBitmap, so Image always gets one type. The !! makes a null
    // drawable throw instead of drawing nothing.
    val bitmap =
        if (LocalInspectionMode.current) {
            // Previews show a bundled drawable instead of the app icon
            AppCompatResources.getDrawable(
                    LocalContext.current,
                    R.drawable.ic_hawkins_apple_jumbo,
                )!!
                .toBitmap()
                .asImageBitmap()
        } else {
            // The icon is converted to a bitmap on every recomposition, because nothing here
            // remembers the result.
            AppIconProvider.getAppIcon(LocalContext.current).toBitmap().asImageBitmap()
        }
    // ContentScale.Fit keeps the icon's aspect ratio inside the 44 dp square. The remembered
    // interaction source keeps one instance across recompositions.
    Image(
        bitmap = bitmap,
        contentDescription = "Back to game",
        modifier =
            modifier
                .size(44.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClickLabel = "Back to game",
                    role = Role.Button,
                ) {
                    // A click only forwards BackToGame here, so any navigation or repeat-click
                    // handling is up to the handler.
                    handler.onUiEvent(BaseUiEvent.BackToGame)
                },
        contentScale = ContentScale.Fit,
    )
}
