package com.netflix.games.social.ui.components.requests.incoming

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content

/**
 * Constrains the children to a maximum width.
 *
 * @param showContent If true, children are constrained to a maximum width of [width_narrowed_content] and centered.  If false, [children] is placed directly.
 * @param children The content to display.
 */
@SuppressLint("ComposeModifierMissing")
@Composable
fun Constrains(
    showContent: Boolean,
    children: @Composable () -> Unit
) {
    // When true, the content is held to at most width_narrowed_content and centered horizontally
    // within the full width.
    if (showContent) {
        // This outer box fills the width so the narrower inner box has room to center in, while
        // its height still follows the content.
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
        ) {
            Box(
                modifier = Modifier
                    .widthIn(max = width_narrowed_content)
                    .align(Alignment.Center)
            ) {
                children()
            }
        }
    } else {
        // The content is drawn as is, with no width limit or centering.
        children()
    }
}
