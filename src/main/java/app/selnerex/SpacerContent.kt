/*
 * Spacer slot renderer that draws nothing and takes no space itself.
 */
package app.selnerex

import androidx.compose.foundation.layout.BoxWithConstraintsScope as ContentScope
import androidx.compose.runtime.Composable

object SpacerContent {
    @Composable
    fun ContentScope.renderSpacer() {
        // Intentionally renders nothing
    }
}
