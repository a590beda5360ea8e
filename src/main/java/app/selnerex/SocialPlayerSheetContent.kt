/*
 * Header renderer that accepts a SocialPlayer and a box scope yet draws nothing.
 */
package app.selnerex

import androidx.compose.foundation.layout.BoxWithConstraintsScope as ContentScope
import androidx.compose.runtime.Composable
import socialplayers.SocialPlayer

object SocialPlayerSheetContent {
    @Composable
    fun ContentScope.renderSocialPlayer(socialPlayer: SocialPlayer) {
        // Intentionally renders nothing
    }
}
